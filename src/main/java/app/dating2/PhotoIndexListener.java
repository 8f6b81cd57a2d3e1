/*
 * Card callback that, when a photo index is reported, tells the card holder to scroll to it and
 * update sections, passing the total media count from getAllMedias.
 */
package app.dating2;

import app.dating.adapter.DatingCardActions;

import dating2.DatingUserInfo;
import dating2.DatingUserUtilsKt;

public final class PhotoIndexListener implements DatingCardActions {
   public final MyDatingCardHolder holder;
   public final DatingUserInfo media;

   @Override
   public void onPhotoSelected(int index) {
      // The count is recomputed from the captured user info on every selection.
      this.holder.scrollPhotoAndUpdateSections(index, DatingUserUtilsKt.getAllMedias(this.media).size());
   }

   public PhotoIndexListener(MyDatingCardHolder holder, DatingUserInfo media) {
      this.holder = holder;
      this.media = media;
   }
}

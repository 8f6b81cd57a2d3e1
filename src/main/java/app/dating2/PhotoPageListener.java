/*
 * Card callback that advances a card's photo pager by one, moving the pager, the indicator and the
 * section visibility together to the index after the one reported.
 */
package app.dating2;

import app.dating.adapter.DatingCardActions;

import com.obtefen.desla.databinding.HolderDatingCardBinding;

import dating2.DatingUserInfo;
import dating2.DatingUserUtilsKt;

public final class PhotoPageListener implements DatingCardActions {
   public final DatingUserInfo media;
   public final DatingCardHolder holder;

   public PhotoPageListener(DatingUserInfo media, DatingCardHolder holder) {
      this.holder = holder;
      this.media = media;
   }

   // Moves to the next photo, wrapping around to the first one after the last.
   @Override
   public void onPhotoSelected(int index) {
      // With 3 media, index 0 gives 1, index 1 gives 2, and index 2 (the last) gives 0; any index
      // past the end also gives 0.
      int nextIndex = index < DatingUserUtilsKt.getAllMedias(this.media).size() - 1 ? index + 1 : 0;
      this.holder.binding.vp2Photos.setCurrentItem(nextIndex);
      this.holder.binding.datingPhotoIndicatorView.setSelected(nextIndex);
      // Sections are bound with the same nextIndex, so they match the page now shown.
      this.holder.bindSectionVisibility(this.media, nextIndex);
   }
}

/*
 * A no-argument function object that forwards the photo holder's selected index to the holder's
 * card callback, reading it fresh on each invocation.
 */
package app.dating2;

import app.dating.adapter.DatingCardActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportSelectedIndexAction extends Lambda implements Function0 {
   public final MatchingUserPhotoViewHolder holder;

   @Override
   public Object invoke() {
      DatingCardActions callback = this.holder.callback;
      Integer selectedIndex = this.holder.getSelectedIndex();
      // A null selection is reported as 0, so the callback always receives an index.
      callback.onPhotoSelected(selectedIndex != null ? selectedIndex.intValue() : 0);
      return Unit.INSTANCE;
   }

   public ReportSelectedIndexAction(MatchingUserPhotoViewHolder holder) {
      super(0);
      this.holder = holder;
   }
}

/*
 * A no-argument function object that reports the holder's current adapter position, together with
 * its captured text, to the listener's onPhotoRemoved.
 */
package app.dating2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportIndexAction extends Lambda implements Function0 {
   public final String text;
   public final MyDatingPhotoHolder holder;

   @Override
   public Object invoke() {
      Number selectedIndex = this.holder.getAdapterPositionOrNull();
      // When the holder has no position, the listener is not called at all.
      if (selectedIndex != null) {
         int index = selectedIndex.intValue();
         this.holder.getListener().onPhotoRemoved(index, this.text);
      }
      return Unit.INSTANCE;
   }

   public ReportIndexAction(MyDatingPhotoHolder holder, String text) {
      super(0);
      this.holder = holder;
      this.text = text;
   }
}

/*
 * A no-argument function object that reports its captured frame style to the frame holder's
 * listener through onCardFrameSelected.
 */
package app.dating2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.notify.FrameStyle;

public final class SelectItemAction extends Lambda implements Function0 {
   public final FrameStyle item;
   public final DatingCardFrameHolder holder;

   @Override
   public Object invoke() {
      // The selection is ignored while the holder's settings report disabled; this check runs on
      // each invocation.
      if (this.holder.getSettings().isEnabled()) {
         this.holder.getListener().onCardFrameSelected(this.item);
      }
      return Unit.INSTANCE;
   }

   public SelectItemAction(DatingCardFrameHolder holder, FrameStyle item) {
      super(0);
      this.item = item;
      this.holder = holder;
   }
}

package holders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tap on a picked image's delete button: hands the holder's current adapter position to its
 * removeListener. A holder no longer bound to a position, or without a listener, removes nothing.
 */
public final class ChatImageDeleteAction extends Lambda implements Function0 {
   public final ChatImageViewHolder holder;

   public ChatImageDeleteAction(ChatImageViewHolder holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public Object invoke() {
      // Read at tap time, not bind time: dropping the first image moves the third to position 2.
      Integer position = this.holder.getAdapterPositionOrNull();
      Function1<? super Integer, Unit> listener = this.holder.removeListener;
      // A second quick tap on an image already removed finds no position and does nothing.
      if (position != null && listener != null) {
         listener.invoke(position);
      }
      return Unit.INSTANCE;
   }
}

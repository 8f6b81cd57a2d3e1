/*
 * A no-argument function object that asks the received-message holder's chat listener to show
 * actions for its captured message, passing false for both flags.
 */
package app.dating2;

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenMessageAction extends Lambda implements Function0 {
   public final DatingMessageInfo info;
   public final ReceivedChatMessageHolder holder;

   @Override
   public Object invoke() {
      // Both booleans are false here, whereas the sent-message variants pass true, true.
      this.holder.getChatListener().showMessageActions(this.info, false, false);
      return Unit.INSTANCE;
   }

   public OpenMessageAction(ReceivedChatMessageHolder holder, DatingMessageInfo info) {
      super(0);
      this.info = info;
      this.holder = holder;
   }
}

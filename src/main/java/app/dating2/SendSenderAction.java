/*
 * A no-argument function object that opens the sender's profile through the received-message
 * holder's chat listener.
 */
package app.dating2;

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendSenderAction extends Lambda implements Function0 {
   public final DatingMessageInfo info;
   public final ReceivedChatMessageHolder holder;

   @Override
   public Object invoke() {
      // A message with no sender makes this a no-op; the sender is read twice, once for the check
      // and once for the call.
      if (this.info.getSender() != null) {
         this.holder.getChatListener().openUserProfile(this.info.getSender());
      }
      return Unit.INSTANCE;
   }

   public SendSenderAction(DatingMessageInfo info, ReceivedChatMessageHolder holder) {
      super(0);
      this.info = info;
      this.holder = holder;
   }
}

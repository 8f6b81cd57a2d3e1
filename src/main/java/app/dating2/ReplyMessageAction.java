/*
 * A no-argument function object that asks the received-message holder's chat listener to scroll to
 * the message that the captured message replies to.
 */
package app.dating2;

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReplyMessageAction extends Lambda implements Function0 {
   public final DatingMessageInfo message;
   public final ReceivedChatMessageHolder holder;

   @Override
   public Object invoke() {
      // Nothing checks for null here; whatever getReplyMessage returns is passed on as it is.
      this.holder.getChatListener().scrollToMessage(this.message.getReplyMessage());
      return Unit.INSTANCE;
   }

   public ReplyMessageAction(ReceivedChatMessageHolder holder, DatingMessageInfo message) {
      super(0);
      this.message = message;
      this.holder = holder;
   }
}

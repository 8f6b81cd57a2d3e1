/*
 * Sent-message counterpart of ReplyMessageAction: invoking it makes the chat listener scroll to
 * the message that the captured message replies to.
 */
package app.dating2;

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendReplyAction extends Lambda implements Function0 {
   public final DatingMessageInfo info;
   public final SentChatMessageHolder holder;

   @Override
   public Object invoke() {
      // The reply target is passed on as returned, with no null check here.
      this.holder.getChatListener().scrollToMessage(this.info.getReplyMessage());
      return Unit.INSTANCE;
   }

   public SendReplyAction(SentChatMessageHolder holder, DatingMessageInfo info) {
      super(0);
      this.info = info;
      this.holder = holder;
   }
}

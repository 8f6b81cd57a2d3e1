/*
 * A no-argument function object bound to a sent-message holder; invoking it makes the chat
 * listener show actions for the captured message with both flags true.
 */
package app.dating2;

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenMessageFullAction extends Lambda implements Function0 {
   public final DatingMessageInfo info;
   public final SentChatMessageHolder holder;

   @Override
   public Object invoke() {
      // The holder is asked for its chat listener on every invocation, not once at construction.
      this.holder.getChatListener().showMessageActions(this.info, true, true);
      return Unit.INSTANCE;
   }

   public OpenMessageFullAction(SentChatMessageHolder holder, DatingMessageInfo info) {
      super(0);
      this.info = info;
      this.holder = holder;
   }
}

/*
 * A no-argument function object that, when invoked, asks the sent-message holder's chat listener
 * to open the dating home screen; it captures only the holder.
 */
package app.dating2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
   public final SentChatMessageHolder holder;

   @Override
   public Object invoke() {
      this.holder.getChatListener().openDatingHome();
      return Unit.INSTANCE;
   }

   public RefreshAction(SentChatMessageHolder holder) {
      super(0);
      this.holder = holder;
   }
}

/*
 * A no-argument function object that asks the chat holder's actions to show the delete-chat dialog
 * for its captured chat info.
 */
package app.dating2;

import com.obtefen.desla.mvvm.model.data.DatingChatInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowChatInfoAction extends Lambda implements Function0 {
   public final DatingChatInfo info;
   public final ChatInfoHolder holder;

   @Override
   public Object invoke() {
      // Only the dialog is requested here; nothing is removed by this call.
      this.holder.getActions().showDeleteChatDialog(this.info);
      return Unit.INSTANCE;
   }

   public ShowChatInfoAction(ChatInfoHolder holder, DatingChatInfo info) {
      super(0);
      this.info = info;
      this.holder = holder;
   }
}

/*
 * A no-argument function object that asks the chat holder's actions to show the profile of the
 * user in its captured chat info.
 */
package app.dating2;

import com.obtefen.desla.mvvm.model.data.DatingChatInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowChatUserAction extends Lambda implements Function0 {
   public final DatingChatInfo info;
   public final ChatInfoHolder holder;

   @Override
   public Object invoke() {
      // The user is taken from the chat info when invoked, not when constructed.
      this.holder.getActions().showUserProfile(this.info.getUser());
      return Unit.INSTANCE;
   }

   public ShowChatUserAction(ChatInfoHolder holder, DatingChatInfo info) {
      super(0);
      this.info = info;
      this.holder = holder;
   }
}

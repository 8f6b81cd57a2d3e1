/*
 * A no-argument function object that reports a click on its captured chat info to the holder's
 * actions through onChatClicked.
 */
package app.dating2;

import com.obtefen.desla.mvvm.model.data.DatingChatInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenChatAction extends Lambda implements Function0 {
   public final DatingChatInfo info;
   public final ChatInfoHolder holder;

   @Override
   public Object invoke() {
      // The actions object is fetched from the holder on each invocation.
      this.holder.getActions().onChatClicked(this.info);
      return Unit.INSTANCE;
   }

   public OpenChatAction(ChatInfoHolder holder, DatingChatInfo info) {
      super(0);
      this.info = info;
      this.holder = holder;
   }
}

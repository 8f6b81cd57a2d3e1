/*
 * A no-argument function object that reports its captured chat info to the recommended-user
 * holder's listener through onChatSelected.
 */
package app.dating2;

import com.obtefen.desla.mvvm.model.data.DatingChatInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateChatInfoAction extends Lambda implements Function0 {
   public final DatingChatInfo info;
   public final MyRecommendDatingUserHolder holder;

   @Override
   public Object invoke() {
      // The listener is fetched from the holder on each invocation.
      this.holder.getListener().onChatSelected(this.info);
      return Unit.INSTANCE;
   }

   public UpdateChatInfoAction(MyRecommendDatingUserHolder holder, DatingChatInfo info) {
      super(0);
      this.info = info;
      this.holder = holder;
   }
}

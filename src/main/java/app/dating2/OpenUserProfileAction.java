/*
 * A no-argument function object that reports its captured user to the item holder's listener
 * through onUserClick, then returns Unit.
 */
package app.dating2;

import com.obtefen.desla.mvvm.model.data.DatingUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenUserProfileAction extends Lambda implements Function0 {
   public final DatingUser user;
   public final DatingUserItemHolder holder;

   @Override
   public Object invoke() {
      // The listener is looked up on each invocation, so a listener replaced later still receives
      // the click.
      this.holder.getListener().onUserClick(this.user);
      return Unit.INSTANCE;
   }

   public OpenUserProfileAction(DatingUserItemHolder holder, DatingUser user) {
      super(0);
      this.user = user;
      this.holder = holder;
   }
}

/*
 * A no-argument function object that passes its captured user to the holder's user-selected
 * callback, which is read when invoked rather than at construction.
 */
package app.dating2;

import com.obtefen.desla.mvvm.model.data.DatingUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvokeUserCallbackAction extends Lambda implements Function0 {
   public final DatingUser user;
   public final BlockedUserHolder holder;

   @Override
   public Object invoke() {
      Function1 callback = this.holder.getOnUserSelected();
      // With no callback registered, invoking does nothing and still returns Unit.
      if (callback != null) {
         callback.invoke(this.user);
      }
      return Unit.INSTANCE;
   }

   public InvokeUserCallbackAction(BlockedUserHolder holder, DatingUser user) {
      super(0);
      this.user = user;
      this.holder = holder;
   }
}

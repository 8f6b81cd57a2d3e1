/*
 * A no-argument function object that hands its captured user list to the liked-me holder's
 * listener through openMyDatingUsers.
 */
package app.dating2;

import com.obtefen.desla.mvvm.model.data.DatingUser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowUsersAction extends Lambda implements Function0 {
   public final List<DatingUser> users;
   public final LikedMeDatingUserHolder holder;

   @Override
   public Object invoke() {
      // The list is passed as captured, null or empty included, with no check here.
      this.holder.getListener().openMyDatingUsers(this.users);
      return Unit.INSTANCE;
   }

   public ShowUsersAction(LikedMeDatingUserHolder holder, List<DatingUser> users) {
      super(0);
      this.users = users;
      this.holder = holder;
   }
}

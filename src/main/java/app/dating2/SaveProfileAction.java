/*
 * A no-argument function object that converts its captured user info to a profile with
 * toDatingUserProfile. It then asks the navigator to open that profile from the card holder's
 * activity.
 */
package app.dating2;

import core.ui.CoreActivity;

import dating2.DatingUserInfo;
import dating2.DatingUserUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.DatingNavigator;

public final class SaveProfileAction extends Lambda implements Function0 {
   public final DatingUserInfo profile;
   public final DatingCardHolder holder;

   @Override
   public Object invoke() {
      CoreActivity activity = this.holder.getActivity();
      // Throws a NullPointerException when the holder returns no activity, before any conversion
      // or navigation happens.
      Intrinsics.checkNotNull(activity);
      DatingNavigator.openUserProfile(activity, DatingUserUtilsKt.toDatingUserProfile(this.profile));
      return Unit.INSTANCE;
   }

   public SaveProfileAction(DatingCardHolder holder, DatingUserInfo profile) {
      super(0);
      this.profile = profile;
      this.holder = holder;
   }
}

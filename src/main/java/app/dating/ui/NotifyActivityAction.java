/*
 * A no-argument callback for the filter dialog. When the flag given at construction is false, it
 * opens the profile screen from the dialog's host activity. When the flag is true, it does
 * nothing. Either way it returns Unit.
 */
package app.dating.ui;

import app.ui.base.BaseActivity;
import navigation.ProfileNavigator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NotifyActivityAction extends Lambda implements Function0 {

  public final boolean enabled;

  public final DatingFilterDialog owner;

  public NotifyActivityAction(boolean enabled, DatingFilterDialog this_) {
    super(0);
    this.enabled = enabled;
    owner = this_;
  }

  @Override
  public Object invoke() {

    if (!this.enabled)
    {
      ProfileNavigator.ProfileNavigatorCompanion profileNavigator = ProfileNavigator.companion;
      BaseActivity baseActivity = owner.getHostActivity();
      // Throws if the dialog is no longer attached to an activity, so this must run only while it
      // is hosted.
      Intrinsics.checkNotNull(baseActivity);
      profileNavigator.open(baseActivity);
    }

    return Unit.INSTANCE;

  }

}

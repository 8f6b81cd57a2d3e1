package app.base3;

import android.app.Application;

import ci.Lazy;

import app.error.f_2;

import app.user.UserInfoStore;

import e0.ContextCompat;

import n4.ChatUtils;

import q1.ViewBinding;

public abstract class BaseActivity <VB extends ViewBinding> extends app.ui.base.BaseActivity<VB> {

    /**
     * Each field is resolved through its provider, using this activity as the Koin component.
     */
    public final Lazy analytics = f_2.h(1, new RepositoryProvider(this, null, null));
    public final Lazy constants = f_2.h(1, new ConstantsProvider(this, null, null));
    public final Lazy navigator = f_2.h(1, new NavigatorProvider(this, null, null));

    /**
     * Returns the value held by navigator, cast to UserInfoStore.
     */
    public final UserInfoStore getNavigator() {
        return (UserInfoStore) navigator.getValue();
    }
    /**
     * Apply white status and navigation bar colors
     */
    @Override
    public void applyStatusBarColor() {
        Application application = getApplication();
        // Touches the class so its static state is initialized
        Object cts = ContextCompat.a;
        // Both bars get white, with each color resolved against the application context rather
        // than the activity.
        ChatUtils.setSystemBarColors(
                this,
                ContextCompat.d_2.a(application, android.R.color.white),
                true,
                ContextCompat.d_2.a(getApplication(), android.R.color.white),
                true);
    }

}

/*
 * Base screen that resolves three dependencies from Koin lazily, each on first access, and routes
 * the parent's observer setup into observeViewModel. It also paints the status and navigation bars
 * white. The activity itself is passed to each provider as the KoinComponent to resolve from, and
 * the synchronized lazy mode means a dependency is looked up at most once even under concurrent
 * first access.
 */
package app.base3;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.user.UserInfoStore;

import androidx.core.content.ContextCompat;

import navigation.ChatUtils;

import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity <VB extends ViewBinding> extends app.ui.base.BaseActivity<VB> {

    /**
     * Resolves an AnalyticsTracker; the null qualifier and parameters are ignored by the provider.
     */
    public final Lazy analytics = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RepositoryProvider(this, null, null));
    public final Lazy constants = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ConstantsProvider(this, null, null));
    public final Lazy navigator = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new NavigatorProvider(this, null, null));

    /**
     * Where the screen observes its view models; runs as CoreActivity's initObservers.
     */
    public abstract void observeViewModel();

    @Override
    public void initObservers() {
        observeViewModel();
    }

    public final UserInfoStore getNavigator() {
        // Unlike the field name suggests, this lazy resolves a UserInfoStore, and the cast depends
        // on that.
        return (UserInfoStore) navigator.getValue();
    }
    /**
     * Apply white status and navigation bar colors
     */
    @Override
    public void applyStatusBarColor() {
        Application application = getApplication();
        // Touches the class so its static state is initialized
        Object cts = ContextCompat.class;
        // Both bar colors are resolved from the platform white color through the application
        // context.
        ChatUtils.setSystemBarColors(
                this,
                ContextCompat.getColor(application, android.R.color.white),
                true,
                ContextCompat.getColor(getApplication(), android.R.color.white),
                true);
    }

}

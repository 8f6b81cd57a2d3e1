/*
 * Provider keyed by switchId. An id of 0 returns the FirebaseInstallationsApi stored as settings
 * in ComponentArgs, and every other value returns the SessionManager singleton. If either branch
 * would return null, it throws NullPointerException with the @Provides message instead.
 */
package app.di;

import com.google.firebase.perf.session.SessionManager;

import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.Objects;

import javax.inject.Provider;

public final class SessionManagerProvider implements Provider {
    public final int switchId;
    public final ComponentArgs holder;

    public SessionManagerProvider(ComponentArgs holder, int switchId) {
        this.switchId = switchId;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // Example: ids 1 and 2 both reach default and return the same SessionManager instance.
        switch (this.switchId) {
            case 0:
                FirebaseInstallationsApi appSettings = this.holder.settings;
                Objects.requireNonNull(appSettings, "Cannot return null from a non-@Nullable @Provides method");
                return appSettings;
            default:
                ComponentArgs componentArgs = this.holder;
                // The holder is checked before the singleton is fetched, so a provider built with
                // a null holder fails on this branch as well.
                Objects.requireNonNull(componentArgs);
                SessionManager sessionManager = SessionManager.getInstance();
                Objects.requireNonNull(sessionManager, "Cannot return null from a non-@Nullable @Provides method");
                return sessionManager;
        }
    }
}

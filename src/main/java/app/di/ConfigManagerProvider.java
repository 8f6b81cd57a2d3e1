/*
 * Injection provider whose get() picks its result by switchId. An id of 0 yields the FirebaseApp
 * held in ComponentArgs, and any other value yields the RemoteConfigManager singleton. Each branch
 * throws NullPointerException instead of returning null.
 */
package app.di;

import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.Objects;

import com.google.firebase.FirebaseApp;

import javax.inject.Provider;

public final class ConfigManagerProvider implements Provider {
    public final int switchId;
    public final ComponentArgs holder;

    public ConfigManagerProvider(ComponentArgs holder, int switchId) {
        this.switchId = switchId;
        this.holder = holder;
    }

    @Override // inject.Provider
    public final Object get() {
        // Example: switchId 0 returns holder.appContext. Ids 1 and 7 both fall to default and
        // return the singleton.
        switch (this.switchId) {
            case 0:
                FirebaseApp appContext = this.holder.appContext;
                Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable @Provides method");
                return appContext;
            default:
                ComponentArgs componentArgs = this.holder;
                // The holder is not used by this branch, but it is still checked, so a provider
                // built with a null holder fails here before the singleton is fetched.
                Objects.requireNonNull(componentArgs);
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                Objects.requireNonNull(remoteConfigManager, "Cannot return null from a non-@Nullable @Provides method");
                return remoteConfigManager;
        }
    }
}

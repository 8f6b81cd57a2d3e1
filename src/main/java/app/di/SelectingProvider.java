/*
 * javax injection provider that dispatches on switchId. An id of 0 returns the ConfigResolver
 * singleton. An id of 1 returns the Firebase Provider of RemoteConfigComponent taken from
 * ComponentArgs. Any other value returns the Provider of TransportFactory. get() sends every
 * nonzero id through selectProvider(), which does the field lookup and the null check, so get()
 * hands out a provider object rather than the component it supplies.
 */
package app.di;

import com.google.firebase.inject.Provider;

import java.util.Objects;

import com.google.android.datatransport.TransportFactory;

import com.google.firebase.perf.config.ConfigResolver;

import com.google.firebase.remoteconfig.RemoteConfigComponent;



public final class SelectingProvider implements javax.inject.Provider {
    public final int switchId;
    public final ComponentArgs holder;

    public SelectingProvider(ComponentArgs holder, int switchId) {
        this.switchId = switchId;
        this.holder = holder;
    }

    /**
     * get() never calls this with switchId 0. Called directly with 0, it falls to default and
     * returns the TransportFactory provider.
     */
    public final Provider selectProvider() {
        switch (this.switchId) {
            case 1:
                Provider<RemoteConfigComponent> provider = this.holder.firstProvider;
                Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
                return provider;
            default:
                Provider<TransportFactory> provider2 = this.holder.secondProvider;
                Objects.requireNonNull(provider2, "Cannot return null from a non-@Nullable @Provides method");
                return provider2;
        }
    }

    @Override // inject.Provider
    public final Object get() {
        switch (this.switchId) {
            case 0:
                ComponentArgs componentArgs = this.holder;
                // A null holder fails here, even though the ConfigResolver singleton is not read
                // from it.
                Objects.requireNonNull(componentArgs);
                ConfigResolver instance = ConfigResolver.getInstance();
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            case 1:
                // Cases 1 and default both delegate, and selectProvider then makes its own switch
                // on the same id.
                return selectProvider();
            default:
                return selectProvider();
        }
    }
}

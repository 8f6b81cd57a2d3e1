/*
 * Builds a FirebasePerformance instance from seven injected providers, pulling one value from each
 * provider only when get is called. The constructor just stores the providers; get passes their
 * values positionally to the FirebasePerformance constructor, so the order there must match that
 * constructor's parameter order rather than the field names.
 */
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

/**
 * Implements the raw Provider type, so get returns Object and callers must cast the result to
 * FirebasePerformance.
 */
public final class FirebasePerfFactory implements javax.inject.Provider {
    public final javax.inject.Provider<FirebaseApp> firebaseAppProvider;
    /**
     * Yields a Provider of RemoteConfigComponent, handed on unresolved as the second argument.
     */
    public final javax.inject.Provider<Provider<RemoteConfigComponent>> settingsProvider;
    /**
     * Supplies the FirebaseInstallationsApi passed third to FirebasePerformance.
     */
    public final javax.inject.Provider<FirebaseInstallationsApi> configResolverProvider;
    public final javax.inject.Provider<Provider<TransportFactory>> transportProvider;
    public final javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider;
    /**
     * Supplies the ConfigResolver passed sixth.
     */
    public final javax.inject.Provider<ConfigResolver> cacheProvider;
    public final javax.inject.Provider<SessionManager> sessionManagerProvider;

    @Override
    public Object get() {
        // Each call constructs a new FirebasePerformance and calls get on every provider again, in
        // argument order.
        return new FirebasePerformance(
                firebaseAppProvider.get(),
                settingsProvider.get(),
                configResolverProvider.get(),
                transportProvider.get(),
                remoteConfigManagerProvider.get(),
                cacheProvider.get(),
                sessionManagerProvider.get());
    }

    public FirebasePerfFactory(javax.inject.Provider<FirebaseApp> firebaseAppProvider, javax.inject.Provider<Provider<RemoteConfigComponent>> settingsProvider,
                               javax.inject.Provider<FirebaseInstallationsApi> configResolverProvider, javax.inject.Provider<Provider<TransportFactory>> transportProvider,
                               javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider, javax.inject.Provider<ConfigResolver> cacheProvider,
                               javax.inject.Provider<SessionManager> sessionManagerProvider) {
        this.firebaseAppProvider = firebaseAppProvider;
        this.settingsProvider = settingsProvider;
        this.configResolverProvider = configResolverProvider;
        this.transportProvider = transportProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.cacheProvider = cacheProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }
}

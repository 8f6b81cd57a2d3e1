package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import ab.d_2;

import dc.f_2;

import l5.g_2;

import mc.a_2;

import yc.i_2;

/**
 * Each get() builds a new FirebasePerf and nothing is cached here, so keeping a single instance is
 * up to whoever holds this factory.
 */
public final class FirebasePerfFactory implements zh.a_2 {
    public final zh.a_2<d_2> firebaseAppProvider;
    public final zh.a_2<cc.b_2<i_2>> settingsProvider;
    public final zh.a_2<f_2> configResolverProvider;
    public final zh.a_2<cc.b_2<g_2>> transportProvider;
    public final zh.a_2<RemoteConfigManager> remoteConfigManagerProvider;
    public final zh.a_2<a_2> cacheProvider;
    public final zh.a_2<SessionManager> sessionManagerProvider;

    @Override
    public Object get() {
        // Each provider is asked once per call, in the same order as FirebasePerf's constructor
        // parameters.
        return new FirebasePerf(
                firebaseAppProvider.get(),
                settingsProvider.get(),
                configResolverProvider.get(),
                transportProvider.get(),
                remoteConfigManagerProvider.get(),
                cacheProvider.get(),
                sessionManagerProvider.get());
    }

    /**
     * Only stores the providers; none of them is asked for a value until get() runs.
     */
    public FirebasePerfFactory(zh.a_2<d_2> firebaseAppProvider, zh.a_2<cc.b_2<i_2>> settingsProvider,
                               zh.a_2<f_2> configResolverProvider, zh.a_2<cc.b_2<g_2>> transportProvider,
                               zh.a_2<RemoteConfigManager> remoteConfigManagerProvider, zh.a_2<a_2> cacheProvider,
                               zh.a_2<SessionManager> sessionManagerProvider) {
        this.firebaseAppProvider = firebaseAppProvider;
        this.settingsProvider = settingsProvider;
        this.configResolverProvider = configResolverProvider;
        this.transportProvider = transportProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.cacheProvider = cacheProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }
}

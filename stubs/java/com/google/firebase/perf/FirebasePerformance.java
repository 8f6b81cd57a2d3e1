// Stand-in for com.google.firebase.perf.FirebasePerformance of firebase-perf, which the registry does not serve.
package com.google.firebase.perf;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

/**
 * Performance Monitoring's entry point, built from its parts as the library's Dagger factory does;
 * it keeps them and sends nothing anywhere. Only the constructor is called.
 */
public class FirebasePerformance {
    final FirebaseApp firebaseApp;
    final Provider<RemoteConfigComponent> remoteConfig;
    final FirebaseInstallationsApi installations;
    final Provider<TransportFactory> transport;
    final RemoteConfigManager remoteConfigManager;
    final ConfigResolver configResolver;
    final SessionManager sessionManager;

    public FirebasePerformance(FirebaseApp firebaseApp, Provider<RemoteConfigComponent> remoteConfig,
            FirebaseInstallationsApi installations, Provider<TransportFactory> transport,
            RemoteConfigManager remoteConfigManager, ConfigResolver configResolver, SessionManager sessionManager) {
        this.firebaseApp = firebaseApp;
        this.remoteConfig = remoteConfig;
        this.installations = installations;
        this.transport = transport;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
        this.sessionManager = sessionManager;
    }
}

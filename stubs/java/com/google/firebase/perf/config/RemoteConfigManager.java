// Stand-in for com.google.firebase.perf.config.RemoteConfigManager of firebase-perf, which the registry does not serve.
package com.google.firebase.perf.config;

/** The process-wide manager of Performance Monitoring's remote settings; only its singleton is called. */
public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return instance;
    }
}

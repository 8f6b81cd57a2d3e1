// Stand-in for com.google.firebase.perf.config.ConfigResolver of firebase-perf, which the registry does not serve.
package com.google.firebase.perf.config;

/** The process-wide resolver of Performance Monitoring settings; only its singleton is called. */
public class ConfigResolver {
    private static ConfigResolver instance;

    private ConfigResolver() {
    }

    public static synchronized ConfigResolver getInstance() {
        if (instance == null) instance = new ConfigResolver();
        return instance;
    }
}

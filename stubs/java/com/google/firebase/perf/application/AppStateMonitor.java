// Stand-in for com.google.firebase.perf.application.AppStateMonitor of firebase-perf, which the registry does not serve.
package com.google.firebase.perf.application;

/** Only the cold-start callback type that the app's code implements is here. */
public class AppStateMonitor {
    private AppStateMonitor() {
    }

    /** Told once when the app's first activity starts after a cold start. */
    public interface AppColdStartCallback {
        void onAppColdStart();
    }
}

// Stand-in for com.google.firebase.perf.session.SessionManager of firebase-perf, which the registry does not serve.
package com.google.firebase.perf.session;

/** The process-wide holder of the current performance session; only its singleton is called. */
public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }
}

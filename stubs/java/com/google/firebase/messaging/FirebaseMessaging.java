// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (shadows the served class): the real
// client gets its token from Google's servers, which cannot be had here. Only the member the code
// calls, getInstance().getToken(), is given.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** Hands out one push token per process, as one installation of the app would have. */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final String token = "local-fcm-" + UUID.randomUUID();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The push token of this installation, already available. */
    public Task<String> getToken() {
        // New each process; Firebase's token survives app restarts.
        return Tasks.forResult(token);
    }
}

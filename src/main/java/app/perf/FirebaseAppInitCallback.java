/*
 * On an app cold start, asks the default FirebaseApp for its FirebasePerformance component, so
 * that component is obtained at that moment.
 */
package app.perf;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.application.AppStateMonitor;

public final class FirebaseAppInitCallback implements AppStateMonitor.AppColdStartCallback {

    @Override
    public void onAppColdStart() {
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        FirebasePerformance firebasePerf = firebaseApp.get(FirebasePerformance.class);
    }
}

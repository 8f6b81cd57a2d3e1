package app.perf;

import ab.d_2;

/**
 * When called, fetches the FirebasePerf instance by class from the Firebase app's components.
 */
public final class FirebaseAppInitCallback implements lc.a_2.a_3 {

    @Override
    public void a() {
        oc.a_2 logger = FirebasePerf.logger;
        d_2 firebaseApp = d_2.b();
        firebaseApp.a();
        FirebasePerf firebasePerf = (FirebasePerf) firebaseApp.d.a(FirebasePerf.class);
    }
}

package app.crashlytics;

import android.util.Log;

/**
 * The listener is dropped, so nothing ever delivers breadcrumb events to it.
 */
public class CrashlyticsBreadcrumbHandler implements BreadcrumbHandler {

    @Override
    public void register(BreadcrumbListener listener) {
        // Registration is not supported here; only report that it was skipped
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}

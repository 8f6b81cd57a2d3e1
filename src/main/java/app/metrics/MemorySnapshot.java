/*
 * Captures the runtime and the activity manager's system memory info once, at construction time.
 */
package app.metrics;

import android.app.ActivityManager;
import android.content.Context;

import perf.PerfLogger;

/**
 * Holds the runtime and the system memory info of the activity manager.
 *
 */
public class MemorySnapshot {

    public static final PerfLogger logger = PerfLogger.getInstance();

    public final Runtime runtime;

    public final ActivityManager.MemoryInfo memoryInfo;

    public final ActivityManager activityManager;


    public MemorySnapshot(final Context context) {
        runtime = Runtime.getRuntime();
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        memoryInfo = new ActivityManager.MemoryInfo();
        // Fills memoryInfo only here, so its values describe the system at construction and are
        // never refreshed.
        activityManager.getMemoryInfo(memoryInfo);
    }

}

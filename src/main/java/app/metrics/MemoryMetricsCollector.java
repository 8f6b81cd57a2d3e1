package app.metrics;

import bd.r;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import perf.a_2;

import vc.g_2;
import vc.h_2;
import vc.i_2;

import wc.b_2;

/**
 * Periodically collects the app memory metrics.
 *
 */
public class MemoryMetricsCollector {

    public static final a_2 logger = a_2.d();
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue<b_2> metricQueue;
    public final Runtime runtime;
    /**
     * Stays null until startCollecting schedules successfully. It keeps the last scheduled task.
     */
    public ScheduledFuture collectionTask;
    public long intervalMs;

    public MemoryMetricsCollector() {
        final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        final Runtime runtime = Runtime.getRuntime();
        this.collectionTask = null;
        // Set to -1 here and changed only by startCollecting.
        this.intervalMs = -1;

        this.executor = executor;
        this.metricQueue = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;
    }

    /**
     * Returns null when no time is given, so callers must handle a missing metric.
     */
    public final b_2 buildMetric(h_2 currentTime) {
        if (currentTime == null) {
            return null;
        }

        final long collectionTime = currentTime.w + currentTime.b();
        final r.a_2 metric = b_2.C();

        {
            metric.t();
            b_2.A((b_2) metric.x,
                collectionTime);

            // Used heap is totalMemory minus freeMemory, for example 64 MB total with 20 MB free
            // gives 44 MB. The count is converted before it is stored.
            int memUsageInBytes = i_2.b(g_2.BYTES.i(runtime.totalMemory() - runtime.freeMemory()));
            metric.t();
            b_2.B((b_2) metric.x, memUsageInBytes);
        }

        return (b_2) metric.r();
    }

    /**
     * Starts capturing memory metrics after every regular interval.
     *
     * @param collectionTimeMs time interval in which the metrics should be collected.
     */
    public final synchronized void startCollecting(
        final long collectionTimeMs, final h_2 applicationProcessState) {
        // Stored before scheduling, so it keeps the requested interval even if the executor
        // rejects the task.
        this.intervalMs = collectionTimeMs;

        try {
            // With no initial delay, the first sample is taken at once. scheduleAtFixedRate throws
            // IllegalArgumentException for a period of zero or less, and this is not caught here.
            collectionTask =
                executor.scheduleAtFixedRate(  // run this command periodically after collectionTimeMs at a time
                    new y0.b_2(
                        this, applicationProcessState, 15),
                    0, // no initial delay
                    collectionTimeMs,
                    TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) { // fail gracefully without crash or service interruption
            // Rejection is logged and not rethrown, and collectionTask keeps its earlier value.
            logger.f("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

}

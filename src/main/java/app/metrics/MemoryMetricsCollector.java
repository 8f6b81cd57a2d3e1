/*
 * Samples the app's used Java heap on a single background thread at a fixed rate and queues each
 * reading. startCollecting schedules a repeating task that calls buildMetric and adds non-null
 * readings to the concurrent queue, replacing any task started earlier. The queue is written from
 * the executor thread, which is why a thread-safe queue is used.
 */
package app.metrics;

import com.google.firebase.perf.util.StorageUnit;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import perf.PerfLogger;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.util.Utils;


import com.google.firebase.perf.v1.AndroidMemoryReading;

/**
 * Periodically collects the app memory metrics.
 *
 */
public class MemoryMetricsCollector {

    public static final PerfLogger logger = PerfLogger.getInstance();
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue<AndroidMemoryReading> metricQueue;
    public final Runtime runtime;
    /**
     * The running periodic task, or null until collection first starts successfully.
     */
    public ScheduledFuture collectionTask;
    /**
     * Stays -1 until startCollecting is called; it is set even when scheduling is then rejected.
     */
    public long intervalMs;

    public MemoryMetricsCollector() {
        final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        final Runtime runtime = Runtime.getRuntime();
        this.collectionTask = null;
        this.intervalMs = -1;

        this.executor = executor;
        this.metricQueue = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;
    }

    public final AndroidMemoryReading buildMetric(Timer currentTime) {
        if (currentTime == null) {
            // A null timer yields no reading, and the scheduled task then skips the queue.
            return null;
        }

        final long collectionTime = currentTime.getCurrentTimestampMicros();
        final AndroidMemoryReading.Builder metric = AndroidMemoryReading.newBuilder();

        {
            metric
                .setClientTimeUs(
                collectionTime);

            // Used heap is total minus free, converted to kilobytes and clamped to the int range;
            // for example 48 MiB used is 50331648 bytes, giving 49152.
            int memUsageInBytes = Utils.saturatedIntCast(StorageUnit.BYTES.toKilobytes(runtime.totalMemory() - runtime.freeMemory()));
            metric
                .setUsedAppJavaHeapMemoryKb(memUsageInBytes);
        }

        return metric.build();
    }

    /**
     * Starts capturing memory metrics after every regular interval.
     *
     * @param collectionTimeMs time interval in which the metrics should be collected.
     */
    public final synchronized void startCollecting(
        final long collectionTimeMs, final Timer applicationProcessState) {
        // A non-positive interval makes scheduleAtFixedRate throw IllegalArgumentException, which
        // is not caught below.
        this.intervalMs = collectionTimeMs;

        try {
            final ScheduledFuture newTask =
                executor.scheduleAtFixedRate(  // run this command periodically after collectionTimeMs at a time
                    () -> {
                        AndroidMemoryReading reading = buildMetric(applicationProcessState); if (reading != null) metricQueue.add(reading); },
                    0, // no initial delay
                    collectionTimeMs,
                    TimeUnit.MILLISECONDS);
            // The new task is scheduled before the old one is cancelled, and cancel(false) lets a
            // reading already in progress finish, so switching intervals does not interrupt a
            // reading.
            if (collectionTask != null) {
                collectionTask.cancel(false);
            }
            collectionTask = newTask;
        } catch (RejectedExecutionException e) { // fail gracefully without crash or service interruption
            logger.warn("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

}

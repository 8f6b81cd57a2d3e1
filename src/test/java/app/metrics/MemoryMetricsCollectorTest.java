/*
 * Checks the memory gauge collector. buildMetric turns a Timer into a reading of used Java heap in
 * kilobytes, stamped in microseconds, and gives null for a null timer. startCollecting schedules
 * periodic readings on the collector's executor that pile up in metricQueue.
 */
package app.metrics;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class MemoryMetricsCollectorTest {

    @Test
    public void gaugeReadsTheRuntimeHeapInKilobytes() throws Exception {
        MemoryMetricsCollector collector = new MemoryMetricsCollector();
        Runtime runtime = Runtime.getRuntime();
        // Worked the same way as the gauge: total minus free heap, divided by 1024 for kilobytes.
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        // Milliseconds times 1000 give microseconds, the unit of getClientTimeUs.
        long before = System.currentTimeMillis() * 1000L;

        AndroidMemoryReading reading = collector.buildMetric(new Timer());

        // Heap use moves a little between the two reads; 8 MB apart would be a wrong unit.
        assertTrue(Math.abs(reading.getUsedAppJavaHeapMemoryKb() - usedKb) < 8 * 1024);
        // Allows one millisecond of slack for the clock's millisecond granularity.
        assertTrue(reading.getClientTimeUs() >= before - 1000);
        assertNull(collector.buildMetric(null));

        // Collecting every 10 ms queues readings until the executor stops.
        collector.startCollecting(10, new Timer());
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (collector.metricQueue.size() < 2 && System.nanoTime() < deadline) {
            Thread.sleep(5);
        }
        // Stops the periodic task so it does not outlive the test.
        collector.executor.shutdownNow();
        assertTrue(collector.metricQueue.size() >= 2);
        assertNotNull(collector.collectionTask);
    }
}

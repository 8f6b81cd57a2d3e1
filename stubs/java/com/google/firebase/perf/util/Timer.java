// Stand-in for com.google.firebase.perf.util.Timer of firebase-perf, which the registry does not serve.
package com.google.firebase.perf.util;

/**
 * A point in time: the wall clock in microseconds when it was made, plus the monotonic time
 * elapsed since then.
 */
public class Timer {
    private final long wallClockMicros;
    private final long highResNanos;

    public Timer() {
        this.wallClockMicros = System.currentTimeMillis() * 1000L;
        this.highResNanos = System.nanoTime();
    }

    /** The wall-clock time now, in microseconds, advanced from this timer's start. */
    public long getCurrentTimestampMicros() {
        return wallClockMicros + (System.nanoTime() - highResNanos) / 1000L;
    }
}

// Stand-in for com.google.firebase.perf.util.StorageUnit of firebase-perf, which the registry does not serve.
package com.google.firebase.perf.util;

/** Storage sizes, each unit 1024 times the one before. */
public enum StorageUnit {
    BYTES(1L),
    KILOBYTES(1024L),
    /**
     * No GIGABYTES or TERABYTES here, unlike firebase-perf's StorageUnit.
     */
    MEGABYTES(1024L * 1024L);

    private final long bytes;

    StorageUnit(long bytes) {
        this.bytes = bytes;
    }

    /** The size in whole kilobytes (rounded down). */
    public long toKilobytes(long size) {
        return size * bytes / KILOBYTES.bytes;
    }
}

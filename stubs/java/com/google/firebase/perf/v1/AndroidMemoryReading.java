// Stand-in for the com.google.firebase.perf.v1.AndroidMemoryReading message of firebase-perf, which the registry does not serve.
package com.google.firebase.perf.v1;

/** One sample of the app's Java heap use: when it was taken and how many kilobytes were used. */
public final class AndroidMemoryReading {
    private final long clientTimeUs;
    private final int usedAppJavaHeapMemoryKb;

    private AndroidMemoryReading(Builder builder) {
        this.clientTimeUs = builder.clientTimeUs;
        this.usedAppJavaHeapMemoryKb = builder.usedAppJavaHeapMemoryKb;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getClientTimeUs() {
        return clientTimeUs;
    }

    public int getUsedAppJavaHeapMemoryKb() {
        return usedAppJavaHeapMemoryKb;
    }

    public static final class Builder {
        private long clientTimeUs;
        private int usedAppJavaHeapMemoryKb;

        private Builder() {
        }

        public Builder setClientTimeUs(long value) {
            clientTimeUs = value;
            return this;
        }

        public Builder setUsedAppJavaHeapMemoryKb(int value) {
            usedAppJavaHeapMemoryKb = value;
            return this;
        }

        public AndroidMemoryReading build() {
            return new AndroidMemoryReading(this);
        }
    }
}

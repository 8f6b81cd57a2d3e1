/*
 * Holds an optional LogSessionId wrapper whose presence depends on the Android API level. The
 * no-argument constructor is accepted only when Util.SDK_INT is below 31 and leaves sessionId
 * null, while the other constructor wraps the given id. getSessionId reads through that wrapper.
 */
package app.analytics.events;

import android.media.metrics.LogSessionId;

import java.util.Objects;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class SessionIdHolder {

    public final DefaultSessionId sessionId;

    static {
        // Below API 31 this builds and discards a holder, which runs the constructor's check. From
        // 31 up it reads NONE, which forces DefaultSessionId to initialize.
        if (Util.SDK_INT < 31) {
            new SessionIdHolder();
        } else {
            DefaultSessionId none = DefaultSessionId.NONE;
        }
    }

    public static final class DefaultSessionId {
        public final LogSessionId logSessionId;
        public static final DefaultSessionId NONE = new DefaultSessionId(LogSessionId.LOG_SESSION_ID_NONE);

        public DefaultSessionId(LogSessionId logSessionId) {
            this.logSessionId = logSessionId;
        }
    }

    public SessionIdHolder() {
        this.sessionId = null;
        // Assertions.checkState fails on API 31 and above, so a null sessionId can exist only on
        // older versions.
        Assertions.checkState(Util.SDK_INT < 31);
    }

    public SessionIdHolder(LogSessionId logSessionId) {
        this.sessionId = new DefaultSessionId(logSessionId);
    }

    public LogSessionId getSessionId() {
        DefaultSessionId value = this.sessionId;
        // A holder made with the no-argument constructor throws NullPointerException here.
        Objects.requireNonNull(value);
        return value.logSessionId;
    }
}

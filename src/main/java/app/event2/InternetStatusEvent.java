package app.event2;

import app.core.ext.ConnectionState;

public final class InternetStatusEvent extends events.Event {
    public final ConnectionState internetStatus;

    /**
     * Wraps a connection state so it can be published on the general flow bus; the state must not
     * be null.
     */
    public InternetStatusEvent(ConnectionState internetStatus) {
        super(null);
        ni.i_2.f(internetStatus, "internetStatus");
        this.internetStatus = internetStatus;
    }
}

/*
 * A general event carrying a connection state; a null state throws when the event is built.
 */
package app.event2;

import app.core.ext.ConnectionState;

public final class InternetStatusEvent extends app.core.event.GeneralEvent {
    public final ConnectionState internetStatus;

    public InternetStatusEvent(ConnectionState internetStatus) {
        super(null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(internetStatus, "internetStatus");
        this.internetStatus = internetStatus;
    }
}

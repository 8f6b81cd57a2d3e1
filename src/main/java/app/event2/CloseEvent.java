/*
 * A general event with no data; INSTANCE is a shared ready-made instance.
 */
package app.event2;

public final class CloseEvent extends app.core.event.GeneralEvent {
    public static final CloseEvent INSTANCE = new CloseEvent();

    public CloseEvent() {
        super(null);
    }
}

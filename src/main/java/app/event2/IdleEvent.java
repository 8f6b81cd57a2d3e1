/*
 * A general event with no data; INSTANCE is a shared ready-made instance.
 */
package app.event2;

public final class IdleEvent extends app.core.event.GeneralEvent {
    public static final IdleEvent INSTANCE = new IdleEvent();

    public IdleEvent() {
        super(null);
    }
}

package app.core.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the events carried by GeneralFlowBus; the bus matches them by type.
 */
public abstract class GeneralEvent {

    public GeneralEvent() {
    }

    /**
     * The marker is ignored. This constructor only delegates to the no-argument one.
     */
    public GeneralEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}

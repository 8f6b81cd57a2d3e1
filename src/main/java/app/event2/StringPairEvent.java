/*
 * A general event carrying two strings, stored as given; either one may be null.
 */
package app.event2;

public final class StringPairEvent extends app.core.event.GeneralEvent {
    public final String first;
    public final String second;

    public StringPairEvent(String first, String second) {
        super(null);
        this.first = first;
        this.second = second;
    }
}

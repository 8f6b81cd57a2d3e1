/*
 * Abstract base for content statuses holding a single string value fixed by each subclass; the
 * marker argument is unused.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ContentStatus {
    private final String value;

    public ContentStatus(String value, DefaultConstructorMarker marker) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}

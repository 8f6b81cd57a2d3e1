/*
 * Abstract base holding an actor's type tag and id, both fixed at construction; subclasses pass a
 * fixed type string.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Actor {

    private final String type;
    private final String id;

    public Actor(String type, String id, DefaultConstructorMarker marker) {
        this.type = type;
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public final String getType() {
        return type;
    }
}

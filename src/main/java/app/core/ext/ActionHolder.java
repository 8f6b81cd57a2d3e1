package app.core.ext;

import mi.Function0;

/**
 * Only holds the listener and a type tag; nothing here invokes it.
 */
public final class ActionHolder implements xe.c_2 {

    public final int type;
    public final Function0 listener;

    public ActionHolder(Function0 listener, int type) {
        this.type = type;
        this.listener = listener;
    }
}

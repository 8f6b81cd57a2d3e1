package app.core.ext;

import java.util.List;

import mi.Function2;
import ni.Intrinsics;

/**
 * Mirrors ScopedCallback for the other scope type; type does not change behaviour, and a null
 * callback is ignored.
 */
public final class ScopedHandler implements xe.b_2 {

    public final Function2 callback;
    public final int type;

    public ScopedHandler(Function2 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    public final void a(ze.d_2 scope, List providers) {
        switch (this.type) {
            case 0:
                Function2 callback = this.callback;
                Intrinsics.checkNotNullParameter(scope, "scope");
                if (callback != null) {
                    callback.invoke(scope, providers);
                }
                return;
            default:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(scope, "scope");
                if (callback != null) {
                    callback.invoke(scope, providers);
                }
        }
    }
}

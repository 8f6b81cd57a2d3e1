package app.core.ext;

import java.util.List;

import mi.Function2;
import ni.Intrinsics;

/**
 * Both values of type behave the same: a null callback is skipped, a null scope fails the check
 * first.
 */
public final class ScopedCallback implements xe.a_2 {

    public final int type;

    public final Function2 callback;

    public ScopedCallback(Function2 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * The providers list goes to the callback unchecked and may be null.
     */
    public final void a(ze.c_2 scope, List providers) {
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

/*
 * Adapts a two-argument function to the scoped denied callback, passing the denied scope and the
 * provider list straight through.
 */
package app.core.ext;

import java.util.List;

import app.permission.request.DeniedScope;
import app.permission.request.ScopedDeniedCallback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScopedHandler implements ScopedDeniedCallback {

    /**
     * May be null; onDenied then only validates the scope.
     */
    public final Function2 callback;
    public final int type;

    public ScopedHandler(Function2 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    public final void onDenied(DeniedScope scope, List providers) {
        // Both branches behave alike: the parameter check rejects a null scope, and a null
        // callback makes the call do nothing.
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

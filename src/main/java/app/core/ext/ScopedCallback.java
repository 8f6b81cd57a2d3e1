/*
 * Adapts a two-argument function to the denied-request callback, passing the request scope and the
 * provider list straight through.
 */
package app.core.ext;

import java.util.List;

import app.permission.request.RequestDeniedCallback;
import app.permission.request.RequestScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScopedCallback implements RequestDeniedCallback {

    public final int type;

    /**
     * May be null; execute then only validates the scope.
     */
    public final Function2 callback;

    public ScopedCallback(Function2 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    public final void execute(RequestScope scope, List providers) {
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

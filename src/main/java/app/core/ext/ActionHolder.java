package app.core.ext;

import java.util.List;

import app.permission.request.RequestResultCallback;
import kotlin.jvm.functions.Function0;

/**
 * Runs the listener once a permission request ends with every permission granted; the type tag
 * does not change that.
 */
public final class ActionHolder implements RequestResultCallback {

    public final int type;
    public final Function0 listener;

    public ActionHolder(Function0 listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean allGranted, List<String> granted, List<String> denied) {
        if (allGranted && listener != null) {
            listener.invoke();
        }
    }
}

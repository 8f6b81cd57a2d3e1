package app.permission.request;

import java.util.List;

/**
 * Gets the outcome of a whole request once every step has finished.
 */
public interface RequestResultCallback {
    /**
     * allGranted is true exactly when denied is empty. Both lists hold the runtime permissions
     * first, then the special ones.
     */
    void onResult(boolean allGranted, List<String> granted, List<String> denied);
}

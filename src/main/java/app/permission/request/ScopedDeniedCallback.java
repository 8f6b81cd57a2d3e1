package app.permission.request;

import java.util.List;

/**
 * Called with the permissions refused for good, which only the settings page can grant now.
 */
public interface ScopedDeniedCallback {
    /**
     * The handler must call openSettings or skip on scope, or the request never finishes.
     */
    void onDenied(DeniedScope scope, List<String> permissions);
}

package app.crashlytics;

/**
 * Gets each breadcrumb (a short text about what the app was doing) that a handler delivers.
 */
public interface BreadcrumbListener {
    /**
     * Called once for each breadcrumb the handler delivers.
     */
    void handleBreadcrumb(String breadcrumb);
}

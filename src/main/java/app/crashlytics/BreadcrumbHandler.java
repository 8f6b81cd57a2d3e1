/*
 * Contract for objects that accept a listener for breadcrumb events.
 */
package app.crashlytics;

public interface BreadcrumbHandler {
    void register(BreadcrumbListener listener);
}

package app.permission.request;

import explain.RationaleHandler;

/**
 * The rationale handler a {@link PermissionRequest} calls for refused permissions that may still
 * be asked for (its requestDeniedCallback).
 */
public interface RequestDeniedCallback extends RationaleHandler {
}

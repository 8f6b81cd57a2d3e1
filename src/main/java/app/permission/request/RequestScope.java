package app.permission.request;

import java.util.List;

import app.permission.special.PermissionRequest;

/**
 * Handed to the rationale handler with the refused permissions that may still be asked for:
 * {@link #requestAgain} asks for them once more, {@link #skip} ends this step without them.
 */
public final class RequestScope {
    public final PermissionRequest step;

    public RequestScope(PermissionRequest step) {
        this.step = step;
    }

    public void requestAgain(List<String> permissions) {
        // How the step asks again is up to the step.
        step.requestAgain(permissions);
    }

    public void skip() {
        // Ends only this step; the next one still runs.
        step.finish();
    }
}

package app.permission.special;

import java.util.List;

import app.permission.request.RequestScope;

/**
 * One step of a permission request. A step ends with {@link #finish}, which starts the next step,
 * or reports the result after the last one.
 */
public abstract class PermissionRequest {
    public final PermissionController controller;
    /** Given to the rationale handler so it can ask again or skip this step. */
    public final RequestScope callback;
    /**
     * null on the last step, so its finish reports the result.
     */
    public PermissionRequest next;

    protected PermissionRequest(PermissionController controller) {
        this.controller = controller;
        // Each step has its own RequestScope, so the rationale handler acts on the step that
        // asked.
        this.callback = new RequestScope(this);
    }

    public abstract void request();

    /** Asks once more for permissions the user refused, after a rationale was shown. */
    public abstract void requestAgain(List<String> permissions);

    public void finish() {
        // Call finish once per step: a second call starts the next step, or reports the result, a
        // second time.
        if (next != null) {
            next.request();
        } else {
            controller.onAllFinished();
        }
    }
}

package app.permission.request;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Set;

import app.permission.special.ExistingPermissionRequest;
import app.permission.special.ManageStoragePermission;
import app.permission.special.OverlayPermissionRequest;
import app.permission.special.PermissionController;
import app.permission.special.WriteSettingsPermissionRequest;

/**
 * A request for runtime and special permissions, built by PermissionRequester. Set the handlers,
 * then call {@link #request}: the runtime permissions are asked for first, then each special one
 * on its settings screen, and the callback gets what was granted and what was denied.
 */
public class PermissionRequest extends PermissionController {
    /** Shown refused permissions that may still be asked for. */
    public RequestDeniedCallback requestDeniedCallback;
    /** Shown permissions refused for good. */
    public ScopedDeniedCallback scopedDeniedCallback;

    public PermissionRequest(FragmentActivity activity, Fragment fragment,
                             Set<String> normalPermissions, Set<String> specialPermissions) {
        super(activity, fragment, normalPermissions, specialPermissions);
    }

    public void request(RequestResultCallback callback) {
        // The handlers are copied when request is called, so set them first; later changes do not
        // reach this run.
        listener = requestDeniedCallback;
        deniedListener = scopedDeniedCallback;
        resultCallback = callback;
        // Steps run in list order, and start links each one to the next.
        start(Arrays.asList(
            new ExistingPermissionRequest(this),
            new OverlayPermissionRequest(this),
            new WriteSettingsPermissionRequest(this),
            new ManageStoragePermission(this)));
    }
}

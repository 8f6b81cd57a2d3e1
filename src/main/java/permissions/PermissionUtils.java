package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks of runtime permissions.
 */
public final class PermissionUtils {
    /**
     * Never instantiated; the class only holds static checks.
     */
    private PermissionUtils() {
    }

    /** True when the app currently holds the runtime permission. */
    public static boolean isGranted(Context context, String permission) {
        // Only reports the current state; it never asks the user.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}

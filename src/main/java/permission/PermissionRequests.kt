package permission

import app.permission.PermissionRequester
import app.permission.request.RequestDeniedCallback
import app.permission.request.ScopedDeniedCallback

/**
 * Asks for [permissions] through the requester: [onGranted] once all of them are granted,
 * [onRationale] when some were refused but may still be asked for, [onForwardToSettings] when some
 * were refused for good (only the app's settings page can grant them now).
 */
fun PermissionRequester.requestPermissions(
    permissions: List<String>,
    onGranted: () -> Unit,
    onRationale: () -> Unit,
    onForwardToSettings: () -> Unit,
) {
    val request = partitionPermissions(permissions)
    // Both denial callbacks are set before request() so they are in place when the answers come
    // back.
    request.requestDeniedCallback = RequestDeniedCallback { _, _ -> onRationale() }
    request.scopedDeniedCallback = ScopedDeniedCallback { _, _ -> onForwardToSettings() }
    // A false allGranted does nothing here; refusals are reported only through the two callbacks
    // above.
    request.request { allGranted, _, _ -> if (allGranted) onGranted() }
}

// Part of the Facebook sign-in stand-in (see app/socialsdk/SocialSdk.kt): the renamed Facebook SDK
// login classes that app/login/LoginFragment calls, with only the members it calls. The result of the sign-in activity goes to the host's callback manager under the login request
// code, else to the static callback registered for that code; then the launcher is unregistered.
package app.sociallogin

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import app.requestcodes.RequestCodes
import app.sdkcallbacks.SharedCallbacks

class LoginResultHandler(
    private val host: LoginCoordinator.ActivityHost,
    private val holder: LauncherHolder
) : ActivityResultCallback<Pair<Int, Intent?>> {
    override fun onActivityResult(result: Pair<Int, Intent?>) {
        val requestCode = RequestCodes.forOffset(1)
        val handled = host.callbackManager?.onActivityResult(requestCode, result.first, result.second) ?: false
        if (!handled) {
            val callback = synchronized(SharedCallbacks.lock) { SharedCallbacks.callbacks[requestCode] }
            callback?.onActivityResult(result.first, result.second)
        }
        holder.launcher?.unregister()
        holder.launcher = null
    }
}

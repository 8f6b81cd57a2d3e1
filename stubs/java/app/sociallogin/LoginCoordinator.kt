// Part of the Facebook sign-in stand-in (see app/socialsdk/SocialSdk.kt): the renamed Facebook SDK
// login classes that app/login/LoginFragment calls, with only the members it calls. Stands for LoginManager.
package app.sociallogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultRegistryOwner
import app.requestcodes.RequestCodes
import app.socialsdk.AccessTokenState
import app.socialsdk.SocialSdk
import app.socialsdk.SocialSdkException
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import replacement.server.ReplacementServer

class LoginCoordinator private constructor() {

    /** Where the sign-in activity is started from and whose callback manager gets its result. */
    class ActivityHost(val owner: ActivityResultRegistryOwner, val callbackManager: CallbackManager?)

    object LoggerHolder {
        @JvmStatic
        fun getLogger(context: Context?): LoginEventLogger? = context?.let { LoginEventLogger() }
    }

    /** Delivers the results of the login request code on the callback manager to the callback. */
    fun registerCallback(callbackManager: CallbackManager?, callback: LoginCallback) {
        if (callbackManager !is CallbackManagerImpl) {
            throw SocialSdkException("Unexpected CallbackManager, please use the provided Factory.")
        }
        callbackManager.registerCallback(RequestCodes.forOffset(1)) { resultCode, data ->
            onActivityResult(resultCode, data, callback)
        }
    }

    /**
     * The sign-in activity's result. This is where the stand-in signs in: a result of RESULT_OK is
     * a sign-in as the account of the setting facebook.account, whose token is the one the server
     * replacement takes as that person's Facebook token. RESULT_CANCELED is a cancelled sign-in;
     * any other result an error.
     */
    @JvmOverloads
    fun onActivityResult(resultCode: Int, data: Intent?, callback: LoginCallback? = null): Boolean {
        // The data intent is never read here; LoginManager takes the login result from it.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val token = ReplacementServer.facebookToken(SocialSdk.setting("facebook.account"))
                AccessTokenState.current = token
                callback?.onSuccess(LoginResult(token))
            }
            Activity.RESULT_CANCELED -> callback?.onCancel()
            else -> callback?.onError(SocialSdkException("Login failed with result code $resultCode"))
        }
        return true
    }

    /** Signs out: the held token is dropped, so the next login starts a new sign-in. */
    fun logOut() {
        // Only the token is cleared here; LoginManager.logOut also clears the current profile and
        // authentication token.
        AccessTokenState.current = null
    }

    /** Logs how a login attempt ended (code 1 success, 2 cancel, 3 error). */
    fun logLoginComplete(
        context: Context?,
        code: Int,
        extras: Map<String, String>?,
        exception: Exception?,
        wasLoginActivityTried: Boolean,
        request: LoginClient.Request?
    ) {
        val logger = LoggerHolder.getLogger(context) ?: return
        val bundle = LoginEventLogger.bundleFor(request?.authId ?: "")
        bundle.putString("2_result", listOf("success", "cancel", "error")[code - 1])
        exception?.message?.let { bundle.putString("5_error_message", it) }
        bundle.putString("try_login_activity", if (wasLoginActivityTried) "1" else "0")
        extras?.forEach { (key, value) -> bundle.putString(key, value) }
        logger.eventLogger.delegate.logEvent("fb_mobile_login_complete", null, bundle)
        Log.i("SocialSdk", "login complete: code $code")
    }

    companion object {
        private val shared by lazy { LoginCoordinator() }
        private val otherPublishPermissions = setOf("ads_management", "create_event", "rsvp_event")

        @JvmStatic
        fun getInstance(): LoginCoordinator = shared

        @JvmStatic
        fun isPublishPermission(permission: String?): Boolean =
            permission != null && (permission.startsWith("publish") || permission.startsWith("manage") || permission in otherPublishPermissions)
    }
}

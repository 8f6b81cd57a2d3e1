package app.social

import app.sociallogin.LoginCallback
import app.sociallogin.LoginCoordinator
import app.sociallogin.LoginResult
import app.socialsdk.SocialSdkException
import com.facebook.CallbackManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Registers the login callback on the callback manager: a signed-in result goes to onSuccess, an
 * error or a cancelled sign-in to onError.
 */
class LoginCallbackTask(
    private val callbackManager: CallbackManager?,
    private val onSuccess: (LoginResult) -> Unit,
    private val onError: (SocialSdkException) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only registers; results arrive later through callbackManager. scope is not used.
        LoginCoordinator.getInstance().registerCallback(callbackManager, object : LoginCallback {
            // The explicit label is needed: a bare onSuccess here would call this object's own
            // method and recurse.
            override fun onSuccess(result: LoginResult) = this@LoginCallbackTask.onSuccess(result)
            // A cancel becomes an error with a fixed message, so onError also covers a user
            // backing out.
            override fun onCancel() = onError(SocialSdkException("Login cancelled"))
            // The label is needed for the same reason: a bare onError would recurse.
            override fun onError(error: SocialSdkException) = this@LoginCallbackTask.onError(error)
        })
    }
}

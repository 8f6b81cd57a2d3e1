// Part of the Facebook sign-in stand-in (see app/socialsdk/SocialSdk.kt): the renamed Facebook SDK
// login classes that app/login/LoginFragment calls, with only the members it calls. The static callback of the login request code: hands the result to the login coordinator.
package app.sociallogin

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

class LoginResultCallback(private val loginManager: LoginCoordinator) : CallbackManagerImpl.Callback {
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean =
        loginManager.onActivityResult(resultCode, data)
}

// Part of the Facebook sign-in stand-in (see app/socialsdk/SocialSdk.kt): the renamed Facebook SDK
// login classes that app/login/LoginFragment calls, with only the members it calls. Stands for LoginResult and FacebookCallback<LoginResult>.
package app.sociallogin

import app.socialsdk.SocialSdkException

/** A finished sign-in: the access token the server takes as the person's Facebook token. */
class LoginResult(val accessToken: String)

interface LoginCallback {
    fun onSuccess(result: LoginResult)
    fun onCancel()
    fun onError(error: SocialSdkException)
}

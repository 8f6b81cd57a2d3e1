/*
 * Sends a sign-up request and passes every result the repository emits on to signUpLiveData.
 */
package app.account

import app.model.SocialProvider
import com.obtefen.spacexl.mvvm.model.data.login.SignUpReqBody

suspend fun AccountViewModel.SignUpCoroutine(username: String, password: SocialProvider) {
    // Only password.value goes into the request body.
    val signUpReqBody = SignUpReqBody(username, password.value)
    repository.signUp(signUpReqBody).collect {
        signUpLiveData.value = it
    }
}

/*
 * Sends a login request and passes every result the repository emits on to loginLiveData.
 */
package app.account

import app.model.SocialProvider
import com.obtefen.spacexl.mvvm.model.data.login.LoginReqBody

suspend fun AccountViewModel.LoginCoroutine(username: String, password: SocialProvider) {
    // The request body takes password.value, not the SocialProvider itself.
    val loginReqBody = LoginReqBody(username, password.value)
    repository.login(loginReqBody).collect {
        loginLiveData.value = it
    }
}

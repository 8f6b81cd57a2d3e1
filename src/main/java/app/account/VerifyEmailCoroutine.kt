/*
 * Sends the email for verification and copies each result the repository emits into
 * verifyEmailLiveData.
 */
package app.account

import com.torletia.base.mvvm.model.data.verify.VerifyEmailReqBody

suspend fun AccountViewModel.VerifyEmailCoroutine(email: String) {
    val verifyEmailReqBody = VerifyEmailReqBody(email)
    repository.verifyEmail(verifyEmailReqBody).collect {
        verifyEmailLiveData.value = it
    }
}

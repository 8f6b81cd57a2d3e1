/*
 * Wraps the email in a request body and stores each verification emission in verifyEmailState.
 */
package app.dating3

import com.torletia.base.mvvm.model.data.verify.VerifyEmailReqBody

suspend fun verifyEmailCoroutine(email: String, viewModel: DatingViewModel) {
    val body = VerifyEmailReqBody(email)
    val call = viewModel.repository.verifyEmail(body)
    call.collect(viewModel.verifyEmailState::setValue)
}

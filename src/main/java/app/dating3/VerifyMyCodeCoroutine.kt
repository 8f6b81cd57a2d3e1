/*
 * Wraps the code in a request body, submits it, and stores each emitted result in
 * verifyMyCodeState.
 */
package app.dating3

import com.torletia.base.mvvm.model.data.verify.VerifyMyCodeReqBody

suspend fun verifyMyCodeCoroutine(code: String, viewModel: DatingViewModel) {
    val body = VerifyMyCodeReqBody(code)
    val call = viewModel.repository.verifyMyCode(body)
    call.collect(viewModel.verifyMyCodeState::setValue)
}

/*
 * Submits the code for verification and copies each result the repository emits into
 * verifyMyCodeLiveData.
 */
package app.account

import com.torletia.base.mvvm.model.data.verify.VerifyMyCodeReqBody

suspend fun AccountViewModel.VerifyMyCodeCoroutine(code: String) {
    val verifyMyCodeReqBody = VerifyMyCodeReqBody(code)
    repository.verifyMyCode(verifyMyCodeReqBody).collect {
        verifyMyCodeLiveData.value = it
    }
}

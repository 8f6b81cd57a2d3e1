package app.auth

import app.api.ApiManager
import app.headers.AuthManager
import base.BaseRepository
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.data.DatingPatchMeReqBody
import com.obtefen.spacexl.constants.Constants
import com.obtefen.spacexl.mvvm.model.data.login.PatchMeReqBody
import dating.DatingStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Keeps the servers' copy of this device's push token current: a new FCM token is sent to
 * the host profile while a host session exists, and to the dating profile while a dating
 * session exists. A failed upload is dropped; login and sign-up send the token again anyway.
 */
class AuthRepository : BaseRepository() {
    private val apiManager: ApiManager by inject()
    private val authManager: AuthManager by inject()
    private val constants: Constants by inject()
    private val deslaConstants: DeslaConstants by inject()
    private val datingStore: DatingStore by inject()

    /**
     * Runs on Dispatchers.IO in the caller's scope. Cancelling that scope drops uploads not yet
     * done.
     */
    fun sendToken(token: String, scope: CoroutineScope): Job = scope.launch(Dispatchers.IO) {
        val hostToken = datingStore.appToken
        // A null or empty token means no host session, so no host upload.
        if (!hostToken.isNullOrEmpty()) {
            apiManager.getAccountApi().patchMe(
                constants.getSupportUrl(),
                authManager.getHeaders(hostToken),
                PatchMeReqBody(PatchMeReqBody.Updater(pushToken = token)),
            )
        }
        val datingToken = datingStore.datingToken
        // Checked apart from the host token: either, both or neither upload runs.
        if (!datingToken.isNullOrEmpty()) {
            apiManager.datingApi.patchMe(
                deslaConstants.getSubtitleText(),
                authManager.getHeaders(datingToken),
                DatingPatchMeReqBody(DatingPatchMeReqBody.Updater(pushToken = token)),
            )
        }
    }
}

package app.dating.chat

import com.google.common.collect.k0_2
import com.obtefen.desla.mvvm.model.data.DatingMatchingUsersData
import com.obtefen.desla.mvvm.model.data.DatingPatchMeReqBody
import ge.getAuthToken
import je.ChatState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the coordinates in a patch first when both are present, then fetches matching users with
 * the same values, which may be null.
 */
internal suspend fun DatingRemoteDataSource.getMatchingUsersCoroutine(
    longitude: Double?,
    latitude: Double?,
    flowCollector: FlowCollector<ChatState<DatingMatchingUsersData>>
) {
    // Send coordinates; the patch result is not emitted
    if (longitude != null && latitude != null) {
        val reqBody = DatingPatchMeReqBody(DatingPatchMeReqBody.Updater(longitude = longitude, latitude = latitude))
        k0_2.K(apiManager.datingApi.patchMe(constants.patchMeUrl(), getAuthToken(authManager), reqBody))
    }
    // Fetch matching users
    val response = apiManager.datingApi.getMatchingUsers(constants.matchingUsersUrl(), getAuthToken(authManager), longitude, latitude)
    // Each response shape emits at most one state; a response matching none of the three checks
    // emits nothing.
    if (response is af.c_2.a_2) {
        emitSuccess(flowCollector, response)
    }
    if (response is af.a_2) {
        emitError(flowCollector, response)
    }
    if (response is af.b_2) {
        emitException(flowCollector, response)
    }
}

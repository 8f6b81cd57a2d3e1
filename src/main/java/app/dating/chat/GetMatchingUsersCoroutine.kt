/*
 * Optionally patches the user's location, then requests matching users and turns the response into
 * ChatState emissions on the given collector. The patch runs first, and only when both coordinates
 * are present.
 */
package app.dating.chat

import com.obtefen.desla.mvvm.model.data.DatingMatchingUsersData
import com.obtefen.desla.mvvm.model.data.DatingPatchMeReqBody
import app.headers.getAuthToken
import state.ChatState
import network.ApiError
import network.ApiException
import network.ApiResponse
import network.getOrNull
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun DatingRemoteDataSource.getMatchingUsersCoroutine(
    longitude: Double?,
    latitude: Double?,
    flowCollector: FlowCollector<ChatState<DatingMatchingUsersData>>
) {
    // Send coordinates; the patch result is not emitted
    if (longitude != null && latitude != null) {
        val reqBody = DatingPatchMeReqBody(DatingPatchMeReqBody.Updater(longitude = longitude, latitude = latitude))
        // This call completes before the fetch below starts, because both run in sequence inside
        // this suspend function.
        getOrNull(apiManager.datingApi.patchMe(constants.getSubtitleText(), getAuthToken(authManager), reqBody))
    }
    // Fetch matching users
    val response = apiManager.datingApi.getMatchingUsers(constants.getHeaderText(), getAuthToken(authManager), latitude = latitude, longitude = longitude)
    // Coordinates are forwarded to the fetch even when null. A response that matches none of the
    // three checks emits nothing.
    if (response is ApiResponse.Success) {
        emitSuccess(flowCollector, response)
    }
    if (response is ApiError) {
        emitError(flowCollector, response)
    }
    if (response is ApiException) {
        emitException(flowCollector, response)
    }
}

/*
 * Saves a login response's profile for the given app user to the database and deslaManager, and
 * stores its token as the session.
 */
package app.dating.chat

import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile
import network.ApiResponse

internal suspend fun DatingRemoteDataSource.saveLoginProfileCoroutine(appUserId: String, success: ApiResponse.Success<MyDatingUserProfile>) {
    database.updateDatingUserInfo(appUserId, success.data)
    deslaManager.datingUserProfile = success.data
    deslaManager.session = success.data.token
}

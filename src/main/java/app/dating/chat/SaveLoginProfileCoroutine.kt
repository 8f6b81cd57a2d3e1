package app.dating.chat

import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile

/**
 * Stores the login profile under the given id and takes the dating token from it.
 */
internal suspend fun DatingRemoteDataSource.saveLoginProfileCoroutine(appUserId: String, success: af.c_2.a_2<MyDatingUserProfile>) {
    database.updateDatingUserInfo(appUserId, success.a())
    deslaManager.datingUserProfile = success.a()
    deslaManager.datingToken = success.a().token
}

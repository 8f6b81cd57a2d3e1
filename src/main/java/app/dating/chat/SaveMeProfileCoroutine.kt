/*
 * Stores the profile in the database under deslaManager's current appUserId, then caches it in
 * deslaManager.
 */
package app.dating.chat

import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile

internal suspend fun DatingRemoteDataSource.saveMeProfileCoroutine(userProfile: MyDatingUserProfile) {
    database.updateDatingUserInfo(deslaManager.appUserId, userProfile)
    deslaManager.datingUserProfile = userProfile
}

/*
 * Declares one contract for both account sides: the network calls return flows of ChatState, while
 * the stored user is read without suspending (null when none is stored) and is updated or cleared
 * by suspend calls.
 */
package account.datasource

import com.obtefen.spacexl.mvvm.model.data.login.GetMeResponseBody
import com.obtefen.spacexl.mvvm.model.data.login.LoginReqBody
import com.obtefen.spacexl.mvvm.model.data.login.LoginResBody
import com.obtefen.spacexl.mvvm.model.data.login.PatchMeReqBody
import com.obtefen.spacexl.mvvm.model.data.login.SignUpReqBody
import com.obtefen.spacexl.mvvm.model.data.login.SignUpResBody
import com.torletia.base.mvvm.model.data.user.UserDetailInfo
import com.torletia.base.mvvm.model.data.user.UserInfo
import kotlinx.coroutines.flow.Flow
import state.ChatState
import userdetail.UserDetailEntity

/**
 * The host account's data: the remote side (host API) answers the flows, the local side (the
 * Realm copy of the signed-in user) the stored detail.
 */
interface AccountDataSource {
    fun login(loginReqBody: LoginReqBody): Flow<ChatState<LoginResBody>>
    fun signUp(signUpReqBody: SignUpReqBody): Flow<ChatState<SignUpResBody>>
    fun patchMyUserInfo(patchMeRequestBody: PatchMeReqBody): Flow<ChatState<Unit>>
    fun blockUser(userId: String, blockUser: Boolean): Flow<ChatState<Unit>>
    fun getUserInfo(userId: String): Flow<ChatState<UserInfo>>
    fun getMyUserInfo(): Flow<ChatState<GetMeResponseBody>>
    fun getBlockUsers(): Flow<ChatState<List<UserInfo>>>
    /**
     * AccountRepository.myUserDetailInfo calls this on every access and, when the in-memory
     * session is empty, fills the session from the result.
     */
    fun getUserDetailInfo(): UserDetailEntity?
    suspend fun updateUserDetailInfo(userDetailInfo: UserDetailInfo)
    /**
     * This suspends, unlike the getter, so callers must run it from a coroutine.
     */
    suspend fun deleteAllUserDetailInfo()
}

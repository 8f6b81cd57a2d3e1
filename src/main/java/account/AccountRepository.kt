package account

import account.datasource.AccountLocalDataSource
import account.datasource.AccountRemoteDataSource
import base.BaseRepository
import com.obtefen.spacexl.mvvm.model.data.login.GetMeResponseBody
import com.obtefen.spacexl.mvvm.model.data.login.LoginReqBody
import com.obtefen.spacexl.mvvm.model.data.login.LoginResBody
import com.obtefen.spacexl.mvvm.model.data.login.PatchMeReqBody
import com.obtefen.spacexl.mvvm.model.data.login.SignUpReqBody
import com.obtefen.spacexl.mvvm.model.data.login.SignUpResBody
import com.torletia.base.mvvm.model.data.user.UserInfo
import com.torletia.base.mvvm.model.data.verify.VerifyEmailReqBody
import com.torletia.base.mvvm.model.data.verify.VerifyEmailResBody
import com.torletia.base.mvvm.model.data.verify.VerifyMyCodeReqBody
import kotlinx.coroutines.flow.Flow
import state.ChatState
import userdetail.UserDetailEntity

/**
 * The host account: calls go to the remote data source (which saves the signed-in user it gets
 * back), logout and the stored user to the local one.
 */
class AccountRepository(
    private val remote: AccountRemoteDataSource = AccountRemoteDataSource(),
    private val local: AccountLocalDataSource = AccountLocalDataSource(),
) : BaseRepository() {

    /** The signed-in user as last stored on this device, or null when nobody is signed in. */
    val myUserDetailInfo: UserDetailEntity?
        get() = local.getUserDetailInfo()

    fun login(loginReqBody: LoginReqBody): Flow<ChatState<LoginResBody>> = remote.login(loginReqBody)

    fun signUp(signUpReqBody: SignUpReqBody): Flow<ChatState<SignUpResBody>> = remote.signUp(signUpReqBody)

    fun logout(): Flow<ChatState<Unit>> = local.logout()

    fun getMyUserInfo(): Flow<ChatState<GetMeResponseBody>> = remote.getMyUserInfo()

    fun patchMyUserInfo(body: PatchMeReqBody): Flow<ChatState<Unit>> = remote.patchMyUserInfo(body)

    fun getUserInfo(userId: String): Flow<ChatState<UserInfo>> = remote.getUserInfo(userId)

    fun blockUser(userId: String, block: Boolean): Flow<ChatState<Unit>> = remote.blockUser(userId, block)

    fun getBlockUsers(): Flow<ChatState<List<UserInfo>>> = remote.getBlockUsers()

    fun verifyEmail(body: VerifyEmailReqBody): Flow<ChatState<VerifyEmailResBody>> = remote.verifyEmail(body)

    fun verifyMyCode(body: VerifyMyCodeReqBody): Flow<ChatState<Unit>> = remote.verifyMyCode(body)
}

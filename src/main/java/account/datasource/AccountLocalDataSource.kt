/*
 * Clears a signed-in account and reads or writes the stored user detail record. Logout is a cold
 * flow: it runs only when collected, runs its start hook, clears memory, the social login, the
 * session store and both local databases, then reports success. The user detail calls pass
 * straight through to the injected UserRepository.
 */
package account.datasource

import base.BaseDataSource
import app.sociallogin.LoginCoordinator as LoginManager
import com.torletia.base.mvvm.model.data.user.UserDetailInfo
import com.torletia.base.mvvm.model.data.user.UserInfo
import android.app.Application
import com.obtefen.spacexl.mvvm.model.data.login.GetMeResponseBody
import com.obtefen.spacexl.mvvm.model.data.login.LoginReqBody
import com.obtefen.spacexl.mvvm.model.data.login.LoginResBody
import com.obtefen.spacexl.mvvm.model.data.login.PatchMeReqBody
import com.obtefen.spacexl.mvvm.model.data.login.SignUpReqBody
import com.obtefen.spacexl.mvvm.model.data.login.SignUpResBody
import dating.DatingStore
import user.storage.UserRepository
import app.dating4.DatingRepository as DeslaDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import session.SessionCleaner
import state.ChatState
import app.user.UserInfoStore as UserInfoManager
import userdetail.UserDetailEntity

class AccountLocalDataSource : BaseDataSource(), AccountDataSource {

    /**
     * Koin's inject() is lazy, so each dependency is resolved from the container on first access
     * rather than at construction.
     */
    private val deslaManager: DatingStore by inject()
    val database: UserRepository by inject()
    private val deslaDatabase: DeslaDatabase by inject()
    private val userInfoManager: UserInfoManager by inject()

    /**
     * Because onStart and the flow body sit upstream of flowOn, both run on the IO dispatcher, and
     * the body switches to Main only for the clearing block.
     */
    fun logout(): Flow<ChatState<Unit>> = flow<ChatState<Unit>> {
        // All clearing steps run in this single main-thread block, in the order written, before
        // success is reported.
        withContext(Dispatchers.Main) {
            // 메모리 클리어
            userInfoManager.userInfo = null

            // 페이스북 로그아웃 (자동 로그인 해제 포함)
            LoginManager.getInstance().logOut()

            // 메모리 세션 삭제
            deslaManager.session = null
            deslaManager.currentUser = null
            deslaManager.userId = ""
            deslaManager.authToken = ""
            deslaManager.cachedData = null

            // The Application is fetched from Koin when this line runs; the second argument is
            // passed as null.
            SessionCleaner.clear(getKoin().get<Application>(), null)

            // 로컬 DB 삭제
            database.logout()
            // Both local databases are cleared only after the in-memory and session state above.
            deslaDatabase.logout()
        }

        // Reached only if every clearing step returned normally; an exception ends the flow
        // without this success call.
        callOnSimpleSuccess()
    }.onStart {
        callOnStart()
    }.flowOn(Dispatchers.IO)

    override fun login(loginReqBody: LoginReqBody): Flow<ChatState<LoginResBody>> {
        TODO("Not yet implemented")
    }

    override fun patchMyUserInfo(patchMeRequestBody: PatchMeReqBody): Flow<ChatState<Unit>> {
        TODO("Not yet implemented")
    }

    override fun blockUser(userId: String, block: Boolean): Flow<ChatState<Unit>> {
        TODO("Not yet implemented")
    }

    override fun signUp(signUpReqBody: SignUpReqBody): Flow<ChatState<SignUpResBody>> {
        TODO("Not yet implemented")
    }

    override suspend fun updateUserDetailInfo(userDetailInfo: UserDetailInfo) {
        return database.updateUserDetailInfo(userDetailInfo)
    }

    override suspend fun deleteAllUserDetailInfo() {
        return database.deleteAllUserDetailInfo()
    }

    /**
     * Not a suspend function, so the repository read runs on the caller's thread and may return
     * null.
     */
    override fun getUserDetailInfo(): UserDetailEntity? {
        return database.getUserDetailInfo()
    }

    override fun getUserInfo(userId: String): Flow<ChatState<UserInfo>> {
        TODO("Not yet implemented")
    }

    override fun getMyUserInfo(): Flow<ChatState<GetMeResponseBody>> {
        TODO("Not yet implemented")
    }

    override fun getBlockUsers(): Flow<ChatState<List<UserInfo>>> {
        TODO("Not yet implemented")
    }

}

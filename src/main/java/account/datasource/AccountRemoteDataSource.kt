package account.datasource

import analytics.AnalyticsTracker
import api.ApiManager
import auth.AuthManager
import com.google.common.collect.ElementChecks
import com.torletia.base.mvvm.model.data.user.UserDetailInfo
import com.obtefen.spacexl.constants.Constants
import com.obtefen.spacexl.mvvm.model.data.login.GetMeResponseBody
import com.obtefen.spacexl.mvvm.model.data.login.LoginResBody
import dating.DatingStore
import header.getAuthMap
import network.ApiResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import storage.LocalStore

class AccountRemoteDataSource : KoinComponent {
    private val localStore: LocalStore by inject()
    private val userInfoManager: DatingStore by inject()
    private val apiManager: ApiManager by inject()
    private val authManager: AuthManager by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val constants: Constants by inject()
    private val accountLocalDataSource = AccountLocalDataSource()

    inner class LoginCoroutine(private val success: ApiResponse.Success<LoginResBody>) {
        suspend operator fun invoke() {
            // When the login body has no data, nothing is written locally, but the store is still
            // refreshed from the existing local copy.
            success.value.data?.let { userDetailInfo -> accountLocalDataSource.updateUserDetailInfo(userDetailInfo = userDetailInfo) }
            // The store is updated from the local copy after the write, so both end up holding the
            // same user.
            userInfoManager.updateUserDetail(accountLocalDataSource.userDetailInfo)
        }
    }

    inner class SignUpCoroutine(private val signUpData: UserDetailInfo) {
        suspend operator fun invoke() {
            accountLocalDataSource.updateUserDetailInfo(userDetailInfo = signUpData)
            userInfoManager.updateUserDetail(accountLocalDataSource.userDetailInfo)
        }
    }

    /**
     * Fetches the current user again and stores it locally, keeping the token already held.
     */
    inner class PatchMyUserInfoCoroutine() {
        suspend operator fun invoke() {
            val response = apiManager.getAccountApi().getMe(constants.TRACK_LAYER_API_BASE_URL, authManager.getAuthMap())
            // The cast fails at runtime if the unwrapped body is not a GetMeResponseBody.
            val result = ElementChecks.unwrap(response) as GetMeResponseBody
            // getMe does not return a session token, so the token already held in the store is
            // copied onto the fetched data before it is saved; if there is no stored user, the
            // token becomes null.
            result.data.token = userInfoManager.userDetailEntity?.token
            accountLocalDataSource.updateUserDetailInfo(userDetailInfo = result.data)
            userInfoManager.updateUserDetail(accountLocalDataSource.userDetailInfo)
        }
    }

    inner class GetMyUserInfoCoroutine(private val success: ApiResponse.Success<GetMeResponseBody>) {
        suspend operator fun invoke() {
            // The getMe body carries no token, so the current token is copied in first; otherwise
            // saving it would replace the stored token with whatever the response held.
            success.value.data.token = userInfoManager.userDetailEntity?.token
            accountLocalDataSource.updateUserDetailInfo(userDetailInfo = success.value.data)
            userInfoManager.updateUserDetail(accountLocalDataSource.userDetailInfo)
        }
    }
}

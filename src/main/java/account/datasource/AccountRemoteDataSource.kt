/*
 * Wraps the account endpoints of the remote API in cold flows for blocking, fetching users, login,
 * sign-up, profile patching and email verification. Each network method builds its request from a
 * Constants URL and, for most calls, AuthManager headers built from deslaManager.appToken. It runs
 * on Dispatchers.IO and maps the ApiResponse variant to a ChatState through the base class helpers
 * or emitError. Calls that return or change the signed-in user first write it through
 * AccountLocalDataSource on the main thread. They then read the stored entity back into
 * UserInfoStore before success is emitted. Login and sign-up also send analytics events and set
 * deslaManager.pendingSync.
 */
package account.datasource

import analytics.AnalyticsTracker
import app.api.ApiManager
import app.headers.AuthManager
import com.torletia.base.mvvm.model.data.user.UserDetailInfo
import com.obtefen.spacexl.constants.Constants
import com.obtefen.spacexl.mvvm.model.data.login.GetMeResponseBody
import com.obtefen.spacexl.mvvm.model.data.login.LoginResBody
import dating.DatingStore
import network.ApiResponse
import org.koin.core.component.inject
import app.user.UserInfoStore as LocalStore
import analytics.event.AuthEvent
import analytics.event.LoginEvent
import analytics.event.SignUpFailedEvent
import app.error.emitError
import app.model.SocialProvider
import app.user.UserInfoStore as UserInfoManager
import base.BaseRemoteDataSource
import com.google.firebase.messaging.FirebaseMessaging
import com.obtefen.spacexl.mvvm.model.data.login.LoginReqBody
import com.obtefen.spacexl.mvvm.model.data.login.PatchMeReqBody
import com.obtefen.spacexl.mvvm.model.data.login.SignUpReqBody
import com.obtefen.spacexl.mvvm.model.data.login.SignUpResBody
import com.torletia.base.mvvm.model.data.user.BlockUserReqBody
import com.torletia.base.mvvm.model.data.user.UserInfo
import com.torletia.base.mvvm.model.data.verify.VerifyEmailReqBody
import com.torletia.base.mvvm.model.data.verify.VerifyEmailResBody
import com.torletia.base.mvvm.model.data.verify.VerifyMyCodeReqBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import network.ApiError
import network.ApiException
import state.ChatState
import userdetail.UserDetailEntity

/**
 * Every remote call returns a Flow of ChatState. Each flow emits a loading state first, then
 * exactly one outcome for the single request: success, API error or exception. A success that
 * carries the signed-in user is saved locally (Realm) and in memory by the coroutines below first.
 */
class AccountRemoteDataSource : BaseRemoteDataSource(), AccountDataSource {
    /**
     * localStore and userInfoManager are two aliases of the same UserInfoStore type; like the
     * other injected fields, each is resolved lazily by Koin on first access.
     */
    private val localStore: LocalStore by inject()
    private val userInfoManager: UserInfoManager by inject()
    private val deslaManager: DatingStore by inject()
    private val apiManager: ApiManager by inject()
    private val authManager: AuthManager by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val constants: Constants by inject()
    /**
     * Created directly rather than injected, so each instance owns its own local data source;
     * every cache write in this class goes through it.
     */
    private val accountLocalDataSource = AccountLocalDataSource()

    /**
     * Used by login. If the response has no user data, nothing is written locally. setUserInfo is
     * still called and then gets whatever entity was stored before, which may be null.
     */
    inner class LoginCoroutine(private val success: ApiResponse.Success<LoginResBody>) {
        suspend operator fun invoke() {
            // Writing first and reading back on the next line means the in-memory user always
            // mirrors the stored entity, not the raw response object.
            success.value.data?.let { userDetailInfo -> accountLocalDataSource.updateUserDetailInfo(userDetailInfo = userDetailInfo) }
            userInfoManager.setUserInfo(accountLocalDataSource.getUserDetailInfo())
        }
    }

    /**
     * Unlike LoginCoroutine there is no null check: the sign-up user is always written before
     * being read back into memory.
     */
    inner class SignUpCoroutine(private val signUpData: UserDetailInfo) {
        suspend operator fun invoke() {
            accountLocalDataSource.updateUserDetailInfo(userDetailInfo = signUpData)
            userInfoManager.setUserInfo(accountLocalDataSource.getUserDetailInfo())
        }
    }

    /**
     * Fetches the current user again and stores it locally, keeping the token already held.
     */
    inner class PatchMyUserInfoCoroutine() {
        suspend operator fun invoke() {
            // This refetch uses TRACK_LAYER_API_BASE_URL and getAuthMap(), whereas getMyUserInfo
            // uses getSupportUrl() and getHeaders(appToken).
            val response = apiManager.getAccountApi().getMe(constants.TRACK_LAYER_API_BASE_URL, authManager.getAuthMap())
            // The cast fails at runtime if the unwrapped body is not a GetMeResponseBody.
            // If the refetch fails, the stored user is left as it was.
            val result = try { response.unwrap() } catch (e: Exception) { return }
            // If no user is held in memory, the token is set to null before storing.
            result.data.token = userInfoManager.userInfo?.token
            accountLocalDataSource.updateUserDetailInfo(userDetailInfo = result.data)
            userInfoManager.setUserInfo(accountLocalDataSource.getUserDetailInfo())
        }
    }

    /**
     * Called by getMyUserInfo with the fetched body, which it changes in place before storing.
     */
    inner class GetMyUserInfoCoroutine(private val success: ApiResponse.Success<GetMeResponseBody>) {
        suspend operator fun invoke() {
            // The fetched user gets the in-memory token copied onto it. Because the same object is
            // later emitted by handleSuccess, collectors also see that token; with no user in
            // memory it is null.
            success.value.data.token = userInfoManager.userInfo?.token
            accountLocalDataSource.updateUserDetailInfo(userDetailInfo = success.value.data)
            userInfoManager.setUserInfo(accountLocalDataSource.getUserDetailInfo())
        }
    }

    /**
     * The blockUser flag is sent as the request body; success carries Unit and no local state is
     * touched.
     */
    override fun blockUser(userId: String, blockUser: Boolean): Flow<ChatState<Unit>> =
        flow<ChatState<Unit>> {
            when (val response =
                apiManager.getAccountApi().blockUser(
                    constants.getUserUrl(userId),
                    authManager.getHeaders(deslaManager.appToken),
                    BlockUserReqBody(blockUser)
                )) {
                is ApiResponse.Success -> handleSuccess(response)
                is ApiError -> handleError(response)
                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)

    /**
     * Returns the blocked users as given by the server; nothing is cached.
     */
    override fun getBlockUsers(): Flow<ChatState<List<UserInfo>>> =
        flow<ChatState<List<UserInfo>>> {
            when (val response =
                apiManager.getAccountApi().getMyBlockUsers(constants.getApiKey(), authManager.getHeaders(deslaManager.appToken))) {
                is ApiResponse.Success -> handleSuccess(response)
                is ApiError -> handleError(response)
                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)

    override fun getMyUserInfo(): Flow<ChatState<GetMeResponseBody>> =
        flow<ChatState<GetMeResponseBody>> {
            when (val response =
                apiManager.getAccountApi().getMe(constants.getSupportUrl(), authManager.getHeaders(deslaManager.appToken))) {
                is ApiResponse.Success -> {
                    // Cached user state is updated on the main thread
                    withContext(Dispatchers.Main) {
                        // This finishes before handleSuccess runs, so a collector that reacts to
                        // success already finds the refreshed user in UserInfoStore.
                        GetMyUserInfoCoroutine(response)()
                    }
                    handleSuccess(response)
                }
                is ApiError -> handleError(response)
                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)

    /** The stored copy of the signed-in user. */
    override fun getUserDetailInfo(): UserDetailEntity? = accountLocalDataSource.getUserDetailInfo()

    /**
     * Writes only the local copy; userInfoManager is not refreshed here, unlike the coroutines
     * above.
     */
    override suspend fun updateUserDetailInfo(userDetailInfo: UserDetailInfo) =
        accountLocalDataSource.updateUserDetailInfo(userDetailInfo)

    /**
     * Clears the stored user only; the in-memory UserInfoStore is not touched here.
     */
    override suspend fun deleteAllUserDetailInfo() = accountLocalDataSource.deleteAllUserDetailInfo()

    /**
     * Fetches another user by id; the result is emitted but never written to the local store.
     */
    override fun getUserInfo(userId: String): Flow<ChatState<UserInfo>> =
        flow<ChatState<UserInfo>> {
            when (val response =
                apiManager.getAccountApi().getUser(constants.getChatUrl(userId), authManager.getHeaders(deslaManager.appToken))) {
                is ApiResponse.Success -> handleSuccess(response)
                is ApiError -> handleError(response)
                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)

    /**
     * Login sends no auth headers, since the session token comes from its response.
     */
    override fun login(loginReqBody: LoginReqBody): Flow<ChatState<LoginResBody>> =
        flow<ChatState<LoginResBody>> {
            when (val response = apiManager.getAccountApi().login(constants.getPrivacyUrl(), loginReqBody)) {
                is ApiResponse.Success -> {
                    // Cached user state is updated on the main thread
                    withContext(Dispatchers.Main) {
                        // Runs before analytics and handleSuccess, so the user is cached even when
                        // no login event is sent.
                        LoginCoroutine(response)()
                    }
                    // An unknown platform gives null, so no login event is sent. The login itself
                    // still succeeds.
                    SocialProvider.Companion.from(loginReqBody.platform)?.let {
                        analyticsTracker.trackEvent(LoginEvent(it))
                    }
                    // The user is identified to analytics only when the response carries user data.
                    response.data.data?.let { analyticsTracker.identify(it.userId) }
                    // A missing company clears pendingSync instead of keeping the previous value.
                    deslaManager.pendingSync = response.data.company?.companyId
                    handleSuccess(response)
                }

                is ApiError -> {
                    // Server-side failures are reported to analytics
                    if (response.code.value >= 500) {
                        SocialProvider.Companion.from(loginReqBody.platform)?.let {
                            analyticsTracker.trackEvent(LoginEvent(it, response.toString()))
                        }
                    }
                    // Errors go through emitError with the status code and raw error body text
                    // rather than handleError. The body's string() is read once here, after
                    // toString() above has built the event text.
                    emitError(response.code.value, response.errorBody?.string())
                }

                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)

    /**
     * The request body is sent unchanged; success emits Unit after the cache refresh.
     */
    override fun patchMyUserInfo(patchMeRequestBody: PatchMeReqBody): Flow<ChatState<Unit>> =
        flow<ChatState<Unit>> {
            when (val response =
                apiManager.getAccountApi().patchMe(
                    constants.getSupportUrl(),
                    authManager.getHeaders(deslaManager.appToken),
                    patchMeRequestBody,
                )) {
                is ApiResponse.Success -> {
                    // The patch returns Unit, so the profile is fetched again and stored.
                    withContext(Dispatchers.Main) {
                        // A failed refetch returns silently inside the coroutine, so the flow
                        // still emits success for the patch itself.
                        PatchMyUserInfoCoroutine()()
                    }
                    handleSuccess(response)
                }
                is ApiError -> handleError(response)
                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)

    /**
     * Like login, sign-up is sent without auth headers.
     */
    override fun signUp(signUpReqBody: SignUpReqBody): Flow<ChatState<SignUpResBody>> =
        flow<ChatState<SignUpResBody>> {
            when (val response = apiManager.getAccountApi().signUp(constants.getSiteUrl(), signUpReqBody)) {
                is ApiResponse.Success -> {
                    // The cache is filled before the push-token patch, analytics and the success
                    // state, so collectors that get success can already read the new user.
                    response.data.data.let { info ->
                        withContext(Dispatchers.Main) {
                            // The data is taken without a null check, so info is always passed on
                            // as the new user.
                            SignUpCoroutine(info)()
                        }
                        // The new account's push token is sent with the fresh session token
                        try {
                            FirebaseMessaging.getInstance().token.await().let {
                                // unwrap() on the patch result lets a failed push-token update end
                                // in the catch below instead of being ignored silently.
                                apiManager.getAccountApi().patchMe(
                                    constants.getSupportUrl(),
                                    authManager.getHeaders(info.token),
                                    PatchMeReqBody(PatchMeReqBody.Updater(pushToken = it)),
                                )
                            }.unwrap()
                        } catch (e: CancellationException) {
                            // Rethrown so that cancelling the collector stops the flow rather than
                            // being swallowed by the generic catch that follows.
                            throw e
                        } catch (e: Exception) {
                            // The account is already created and cached, so sign-up still succeeds.
                        }
                        SocialProvider.Companion.from(signUpReqBody.platform)?.let {
                            analyticsTracker.trackEvent(AuthEvent(it))
                        }
                        // Called without a null check, unlike login, because info here is the
                        // sign-up user taken directly from the response.
                        analyticsTracker.identify(info.userId)
                    }
                    // A response without a company writes null and clears any earlier pending value.
                    deslaManager.pendingSync = response.data.company?.companyId
                    handleSuccess(response)
                }

                is ApiError -> {
                    // Server-side failures are reported to analytics
                    if (response.code.value >= 500) {
                        // As in login, only 5xx codes are tracked, here as SignUpFailedEvent; 4xx
                        // errors are just emitted.
                        SocialProvider.Companion.from(signUpReqBody.platform)?.let {
                            analyticsTracker.trackEvent(SignUpFailedEvent(it, response.toString()))
                        }
                    }
                    emitError(response.code.value, response.errorBody?.string())
                }

                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)

    /** An ApiError is emitted with its status code and error body, as verifyMyCode does. */
    fun verifyEmail(verifyEmailReqBody: VerifyEmailReqBody): Flow<ChatState<VerifyEmailResBody>> =
        flow<ChatState<VerifyEmailResBody>> {
            // Uses the same getFaqUrl() address as verifyMyCode and the appToken headers; success
            // is emitted as returned.
            when (val response =
                apiManager.getAccountApi().verifyEmail(constants.getFaqUrl(), authManager.getHeaders(deslaManager.appToken), verifyEmailReqBody)) {
                is ApiResponse.Success -> handleSuccess(response)
                is ApiError -> emitError(response.code.value, response.errorBody?.string())
                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)

    /**
     * Success carries no body and leaves the cached user unchanged; loading is still emitted first
     * by onStart.
     */
    fun verifyMyCode(verifyMyCodeReqBody: VerifyMyCodeReqBody): Flow<ChatState<Unit>> =
        flow<ChatState<Unit>> {
            when (val response =
                apiManager.getAccountApi().verifyMyCode(constants.getFaqUrl(), authManager.getHeaders(deslaManager.appToken), verifyMyCodeReqBody)) {
                is ApiResponse.Success -> handleSuccess(response)
                is ApiError -> emitError(response.code.value, response.errorBody?.string())
                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)
}

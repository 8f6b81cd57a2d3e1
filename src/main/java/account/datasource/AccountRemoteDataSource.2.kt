/*
 * Wraps each account request in a cold Flow of ChatState that emits a loading state first and then
 * the outcome of a single API call. Every flow follows the same path: it gets the account API from
 * apiManager, a URL from constants and, for authenticated calls, headers from authManager, then
 * branches on the sealed ApiResponse.Success, ApiError or ApiException result. Successful login,
 * sign-up, profile fetch and profile patch also update the cached user state in userInfoManager on
 * the main thread before emitting. Login and sign-up additionally report analytics and record a
 * pending company id in deslaManager. Because the flows are cold, nothing is sent until a
 * collector starts, and each new collection repeats the request.
 */
package account.datasource

import com.google.common.collect.k0_2
import com.google.firebase.messaging.FirebaseMessaging
import com.torletia.base.mvvm.model.data.user.BlockUserReqBody
import com.torletia.base.mvvm.model.data.user.UserDetailInfo
import com.torletia.base.mvvm.model.data.user.UserInfo
import com.torletia.base.mvvm.model.data.verify.VerifyEmailReqBody
import com.torletia.base.mvvm.model.data.verify.VerifyEmailResBody
import com.torletia.base.mvvm.model.data.verify.VerifyMyCodeReqBody
import com.obtefen.spacexl.constants.Constants
import com.obtefen.spacexl.mvvm.model.data.login.GetMeResponseBody
import com.obtefen.spacexl.mvvm.model.data.login.LoginReqBody
import com.obtefen.spacexl.mvvm.model.data.login.LoginResBody
import com.obtefen.spacexl.mvvm.model.data.login.PatchMeReqBody
import com.obtefen.spacexl.mvvm.model.data.login.SignUpReqBody
import com.obtefen.spacexl.mvvm.model.data.login.SignUpResBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import userdetail.UserDetailEntity
import app.cysanix.ChatState
import app.model.ApiResponse
import app.model.ApiError
import app.model.ApiException
import app.error.emitError
import dating.DatingStore
import analytics.AnalyticsTracker
import analytics.event.AuthEvent
import analytics.event.LoginEvent
import analytics.event.SignUpFailedEvent
import platform.LoginPlatform
import auth.AuthManager
import api.ApiManager
import userinfo.UserInfoManager
import base.BaseRemoteDataSource

class AccountRemoteDataSource : BaseRemoteDataSource(), AccountDataSource {
    /**
     * The blockUser flag is sent in the body and the target user is addressed only through the URL
     * built from userId. flowOn(Dispatchers.IO) moves both the request and the onStart emission
     * onto IO, while the collector keeps its own context.
     */
    override fun blockUser(userId: String, blockUser: Boolean): Flow<ChatState<Unit>> =
        flow<ChatState<Unit>> {
            when (val response =
                apiManager.getAccountApi().blockUser(
                    constants.getUserUrl(userId),
                    authManager.getHeaders(),
                    BlockUserReqBody(blockUser)
                )) {
                is ApiResponse.Success -> handleSuccess(response)
                is ApiError -> handleError(response)
                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)

    override fun getBlockUsers(): Flow<ChatState<List<UserInfo>>> =
        flow<ChatState<List<UserInfo>>> {
            // Unlike the other calls, the first argument here is constants.getApiKey() rather than
            // a URL built from the constants.
            when (val response =
                apiManager.getAccountApi().getMyBlockUsers(constants.getApiKey(), authManager.getHeaders())) {
                is ApiResponse.Success -> handleSuccess(response)
                is ApiError -> handleError(response)
                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)

    override fun getMyUserInfo(): Flow<ChatState<GetMeResponseBody>> =
        flow<ChatState<GetMeResponseBody>> {
            // The cache is updated before handleSuccess so that a collector reacting to the
            // success already sees the new user info. Only the update is switched to Main.
            // Emission stays outside withContext because a flow must emit from its own context.
            when (val response =
                apiManager.getAccountApi().getMe(constants.getSupportUrl(), authManager.getHeaders())) {
                is ApiResponse.Success -> {
                    // Cached user state is updated on the main thread
                    withContext(Dispatchers.Main) {
                        userInfoManager.updateMyUserInfo(response.data)
                    }
                    handleSuccess(response)
                }
                is ApiError -> handleError(response)
                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)

    override fun getUserDetailInfo(): UserDetailEntity? {
        TODO("Not yet implemented")
    }

    override suspend fun updateUserDetailInfo(userDetailEntity: UserDetailInfo) {
        TODO("Not yet implemented")
    }

    override suspend fun deleteAllUserDetailInfo() {
        TODO("Not yet implemented")
    }

    override fun getUserInfo(userId: String): Flow<ChatState<UserInfo>> =
        flow<ChatState<UserInfo>> {
            when (val response =
                apiManager.getAccountApi().getUser(constants.getChatUrl(userId), authManager.getHeaders())) {
                is ApiResponse.Success -> handleSuccess(response)
                is ApiError -> handleError(response)
                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)

    override fun login(loginReqBody: LoginReqBody): Flow<ChatState<LoginResBody>> =
        flow<ChatState<LoginResBody>> {
            // Login passes no headers from authManager, only the request body.
            when (val response = apiManager.getAccountApi().login(constants.getPrivacyUrl(), loginReqBody)) {
                is ApiResponse.Success -> {
                    // Cached user state is updated on the main thread
                    withContext(Dispatchers.Main) {
                        // getData() may be null here, as the later ?.let shows, and
                        // updateUserDetailInfo receives it unchanged.
                        userInfoManager.updateUserDetailInfo(response.data.getData())
                    }
                    // LoginPlatform.from can return null, and in that case no login event is
                    // tracked while the rest of the success path still runs.
                    LoginPlatform.from(loginReqBody.getPlatform())?.let {
                        analyticCenter.trackEvent(
                            LoginEvent(it),
                        )
                    }
                    response.data.getData()?.let { analyticCenter.identify(it.getUserId()) }
                    // pendingSync is overwritten on every successful login and becomes null when
                    // the response carries no company.
                    deslaManager.pendingSync = response.data.getCompany()?.getCompanyId()
                    handleSuccess(response)
                }

                is ApiError -> {
                    // Server-side failures are reported to analytics
                    if (response.code.value >= 500) {
                        // Only server errors reach analytics. A 503 records an AuthEvent with the
                        // error's string form, while a 401 skips tracking and goes straight to
                        // emitError.
                        LoginPlatform.from(loginReqBody.getPlatform())?.let {
                            analyticCenter.trackEvent(
                                AuthEvent(it, response.toString()),
                            )
                        }
                    }
                    // Failures go through emitError with the numeric code and the raw error body
                    // text instead of handleError. A missing error body yields a null message.
                    emitError(response.code.value, response.errorBody?.string())
                }

                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)

    override fun patchMyUserInfo(patchMeRequestBody: PatchMeReqBody): Flow<ChatState<Unit>> =
        flow<ChatState<Unit>> {
            when (val response =
                apiManager.getAccountApi().patchMe(
                    constants.getSupportUrl(),
                    authManager.getHeaders(),
                    patchMeRequestBody,
                )) {
                is ApiResponse.Success -> {
                    // Cached user state is updated on the main thread
                    withContext(Dispatchers.Main) {
                        // After a patch the cache is invalidated rather than updated, because the
                        // response carries no user data (Unit).
                        userInfoManager.invalidate()
                    }
                    handleSuccess(response)
                }
                is ApiError -> handleError(response)
                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)

    override fun signUp(signUpReqBody: SignUpReqBody): Flow<ChatState<SignUpResBody>> =
        flow<ChatState<SignUpResBody>> {
            when (val response = apiManager.getAccountApi().signUp(constants.getSiteUrl(), signUpReqBody)) {
                is ApiResponse.Success -> {
                    // Unlike login, getData() is used here without a null check, so this branch
                    // expects sign-up responses to always carry user info.
                    response.data.getData().let { info ->
                        // Cached user state is updated on the main thread
                        withContext(Dispatchers.Main) {
                            userInfoManager.updateUserDetailInfo(info)
                        }
                        // The new account's push token is sent with the fresh session token
                        k0_2.L(
                            FirebaseMessaging.getInstance().token.await().let {
                                // The token from the sign-up response is passed to getHeaders
                                // explicitly, so the patch uses the new account's token rather
                                // than the headers authManager builds by default. await suspends
                                // until Firebase delivers the push token. If that task fails,
                                // await throws and the exception leaves the flow without passing
                                // through the when branches.
                                apiManager.getAccountApi().patchMe(
                                    constants.getSupportUrl(),
                                    authManager.getHeaders(info.getToken()),
                                    PatchMeReqBody(
                                        PatchMeReqBody.Updater(fcmToken = it)
                                    ),
                                )
                            }
                        )
                        LoginPlatform.from(signUpReqBody.getPlatform())?.let {
                            analyticCenter.trackEvent(
                                AuthEvent(it),
                            )
                        }
                        // identify ties later analytics events to the new user's id.
                        analyticCenter.identify(info.getUserId())
                    }

                    // As in login, pendingSync is replaced on each successful sign-up and set to
                    // null when no company is returned.
                    deslaManager.pendingSync = response.data.getCompany()?.getCompanyId()
                    handleSuccess(response)
                }

                is ApiError -> {
                    // Server-side failures are reported to analytics
                    if (response.code.value >= 500) {
                        // SignUpFailedEvent is tracked only for codes of 500 and above, and only
                        // when the platform maps to a LoginPlatform.
                        LoginPlatform.from(signUpReqBody.getPlatform())?.let {
                            analyticCenter.trackEvent(
                                SignUpFailedEvent(it, response.toString()),
                            )
                        }
                    }
                    emitError(response.code.value, response.errorBody?.string())
                }

                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)

    /**
     * Koin's inject delegates resolve lazily on first access, so a missing definition surfaces
     * only when a flow first reads the field.
     */
    private val authManager: AuthManager by inject()
    private val apiManager: ApiManager by inject()
    private val analyticCenter: AnalyticsTracker by inject()
    private val constants: Constants by inject()
    private val userInfoManager: UserInfoManager by inject()
    private val accountLocalDataSource = AccountLocalDataSource()
    private val deslaManager: DatingStore by inject()

    /**
     * On ApiError, verifyEmail and verifyMyCode call emitError with the code and raw error body,
     * as login and sign-up do, instead of handleError.
     */
    fun verifyEmail(verifyEmailReqBody: VerifyEmailReqBody): Flow<ChatState<VerifyEmailResBody>> =
        flow<ChatState<VerifyEmailResBody>> {
            when (val response =
                apiManager.getAccountApi().verifyEmail(constants.getFaqUrl(), authManager.getHeaders(), verifyEmailReqBody)) {
                is ApiResponse.Success -> handleSuccess(response)
                is ApiError -> emitError(response.code.value, response.errorBody?.string())
                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)


    fun verifyMyCode(verifyMyCodeReqBody: VerifyMyCodeReqBody): Flow<ChatState<Unit>> =
        flow<ChatState<Unit>> {
            when (val response =
                apiManager.getAccountApi().verifyMyCode(constants.getFaqUrl(), authManager.getHeaders(), verifyMyCodeReqBody)) {
                is ApiResponse.Success -> handleSuccess(response)
                is ApiError -> emitError(response.code.value, response.errorBody?.string())
                is ApiException -> handleException(response)
            }
        }.onStart { fallbackLoading() }.flowOn(Dispatchers.IO)
}

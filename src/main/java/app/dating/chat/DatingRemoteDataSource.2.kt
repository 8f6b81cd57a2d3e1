/*
 * Wraps the dating and common API calls in cold flows of ChatState; each flow emits loading in
 * onStart and runs its body on Dispatchers.IO, and most bodies branch on the ApiResponse subtype
 * to pick a success, API-error or exception emission. Headers come from AuthManager, the first
 * argument of every API call comes from a DeslaConstants method, and DatingStore supplies app
 * info, tokens and location filters. Login and signup first fetch a signed message and, once they
 * succeed, register the device's FCM token. The shared state is DatingStore.myProfile, which is
 * written only inside withContext(Dispatchers.Main), and the calls that refresh it copy a token
 * onto the new profile before storing it.
 */
package app.dating.chat

import android.content.Context
import android.net.Uri
import com.google.firebase.messaging.FirebaseMessaging
import com.torletia.base.mvvm.model.data.user.BlockUserReqBody
import com.torletia.base.mvvm.model.data.verify.VerifyEmailReqBody
import com.torletia.base.mvvm.model.data.verify.VerifyEmailResBody
import com.torletia.base.mvvm.model.data.verify.VerifyMyCodeReqBody
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.data.DatingActionData
import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingLoginReqBody
import com.obtefen.desla.mvvm.model.data.DatingMatchingUsersData
import com.obtefen.desla.mvvm.model.data.DatingPatchMeReqBody
import com.obtefen.desla.mvvm.model.data.DatingSignupReqBody
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.model.data.GetFilteredUsersResBody
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile
import com.obtefen.desla.mvvm.model.data.PostUserFeelReqBody
import com.obtefen.desla.mvvm.model.data.SignedMessageData
import com.google.common.collect.k0_2
import com.torletia.base.mvvm.model.data.rate.Character
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import ni.h_2
import org.koin.core.component.inject
import report.ReportType
import report.ReportReason
import remote.BaseRemoteDataSource
import network.ApiResponse
import network.ApiError
import network.ApiException
import network.ResponseCodes
import state.ChatState
import badges.BadgeInfo
import upload.UploadResult
import api.ApiManager
import auth.AuthManager
import app.dating.chat.DatabaseInjector
import dating.DatingStore

internal class DatingRemoteDataSource : BaseRemoteDataSource() {
    /**
     * Koin's inject delegates resolve each dependency lazily on first access, so nothing is looked
     * up until one of the flows below runs.
     */
    private val deslaManager by inject<DatingStore>()
    private val apiManager by inject<ApiManager>()
    private val constants by inject<DeslaConstants>()
    private val database by inject<DatabaseInjector>()
    private val authManager by inject<AuthManager>()

    /**
     * Passes the collector, a null first argument and the exception's toString text to h_2.u;
     * patchMyDatingProfile uses it when the profile refetch comes back null.
     */
    private suspend fun <T> FlowCollector<ChatState<T>>.callOnException(e: Exception) {
        h_2.u(this, null, e.toString())
    }

    private suspend fun <T> FlowCollector<ChatState<T>>.callOnSuccess(data: T) {
        h_2.v(this, data)
    }

    fun login(appUserId: String): Flow<ChatState<MyDatingUserProfile>> =
        flow<ChatState<MyDatingUserProfile>> {
            // The signed message is requested with headers built from the app token, before any
            // session exists; a null result from k0_2.K is allowed here and handled on the next
            // line.
            val csmd: SignedMessageData? = k0_2.K(
                apiManager.datingApi.getSignedMessage(
                    constants.getProductKey(deslaManager.deslaInfo),
                    authManager.getHeaders(deslaManager.appToken)
                )
            )
            // A missing signed message does not stop login; the request is still sent with the
            // orEmpty fallback.
            val signedMessage: String = csmd?.signed.orEmpty()
            val logInMaybeAsync = apiManager.datingApi.login(
                constants.getIntroText(),
                authManager.getHeaders(),
                DatingLoginReqBody(signedMessage, deslaManager.deslaInfo.appId)
            )
            when (logInMaybeAsync) {
                is ApiResponse.Success -> {
                    // Task.await throws if the token task fails, and nothing here catches it, so
                    // the flow then ends with that exception and never reaches emitSuccess.
                    val firebaseInstanceId = FirebaseMessaging.getInstance().token.await()
                    // send this device's push token with the new session
                    k0_2.K(
                        apiManager.datingApi.patchMe(
                            constants.getSubtitleText(),
                            authManager.getHeaders(logInMaybeAsync.value.token),
                            DatingPatchMeReqBody(DatingPatchMeReqBody.Updater(fcmToken = firebaseInstanceId))
                        )
                    )
                    // The store write switches to the main dispatcher while the rest of the block
                    // stays on IO because of flowOn.
                    withContext(Dispatchers.Main) {
                        deslaManager.myProfile = logInMaybeAsync.value
                    }
                    // The profile is assigned before emitSuccess, so a collector that reacts to
                    // the success already sees the new myProfile.
                    emitSuccess(logInMaybeAsync)
                }
                is ApiError -> emitApiError(logInMaybeAsync)
                is ApiException -> emitException(logInMaybeAsync)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

    fun getMe(): Flow<ChatState<MyDatingUserProfile>> =
        flow<ChatState<MyDatingUserProfile>> {
            when (val response = apiManager.datingApi.getMe(constants.getSubtitleText(), authManager.getHeaders())) {
                is ApiResponse.Success -> {
                    val profile = response.value
                    // Carries the current session token onto the fresh profile; if myProfile is
                    // null, the stored profile's token becomes null.
                    profile.token = deslaManager.myProfile?.token
                    withContext(Dispatchers.Main) {
                        deslaManager.myProfile = profile
                    }
                    emitSuccess(response)
                }
                is ApiError -> emitApiError(response)
                is ApiException -> emitException(response)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

    fun getBadges(): Flow<ChatState<BadgeInfo>> =
        flow<ChatState<BadgeInfo>> {
            // A null result from either request here does not end in an error emission; it only
            // makes the matching flag false.
            val mu: DatingMatchingUsersData? = k0_2.K(
                apiManager.datingApi.getMatchingUsers(
                    constants.getHeaderText(),
                    authManager.getHeaders(),
                    deslaManager.getFilterLatitude(),
                    deslaManager.getFilterLongitude()
                )
            )
            // An example: data null or empty gives false, and a single entry gives true.
            val matchingExist = !mu?.data.isNullOrEmpty()
            val chatList: List<DatingChatInfo>? = k0_2.K(
                apiManager.datingApi.getChats(
                    constants.getDialogText(),
                    authManager.getHeaders(),
                    Int.MAX_VALUE.toLong(),
                    50
                )
            )
            // Only chats with a positive badge count; for badges [0, 0, 3] this is true, and a
            // null chat list becomes empty and gives false.
            val chatExist = chatList.orEmpty().any { chat -> chat.badge > 0 }

            // This flow always ends in success, whatever the two requests returned, since neither
            // result goes through the error branches.
            callOnSuccess(BadgeInfo(matchingExist, chatExist))
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

    fun patchMyDatingProfile(body: DatingPatchMeReqBody): Flow<ChatState<Unit>> =
        flow<ChatState<Unit>> {
            when (val response = apiManager.datingApi.patchMe(
                constants.getSubtitleText(),
                authManager.getHeaders(),
                body
            )) {
                is ApiResponse.Success -> {
                    // After a successful patch the profile is fetched again, so the stored copy
                    // matches the server rather than the request body.
                    val profile: MyDatingUserProfile? = k0_2.K(
                        apiManager.datingApi.getMe(constants.getSubtitleText(), authManager.getHeaders())
                    )
                    if (profile == null) {
                        // A failed or empty refetch is reported through callOnException even
                        // though the patch itself succeeded.
                        callOnException(Exception("GET /me return null"))
                    } else {
                        profile.token = deslaManager.myProfile?.token
                        withContext(Dispatchers.Main) {
                            deslaManager.myProfile = profile
                        }
                        // The emitted value is the patch response, not the refetched profile;
                        // collectors read the profile from DatingStore.
                        emitSuccess(response)
                    }
                }
                is ApiError -> emitApiError(response)
                is ApiException -> emitException(response)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

    fun getMatchingUsers(latitude: Double?, longitude: Double?): Flow<ChatState<DatingMatchingUsersData>> =
        flow<ChatState<DatingMatchingUsersData>> {
            when (val response = apiManager.datingApi.getMatchingUsers(
                constants.getHeaderText(),
                authManager.getHeaders(),
                latitude,
                longitude
            )) {
                is ApiResponse.Success -> emitSuccess(response)
                is ApiError -> emitApiError(response)
                is ApiException -> emitException(response)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

    /**
     * Follows the same order as login: signed message, the request, then registering the FCM token
     * with the new session token, then storing the profile.
     */
    fun signup(body: DatingSignupReqBody): Flow<ChatState<MyDatingUserProfile>> =
        flow<ChatState<MyDatingUserProfile>> {
            val csmd: SignedMessageData? = k0_2.K(
                apiManager.datingApi.getSignedMessage(
                    constants.getProductKey(deslaManager.deslaInfo),
                    authManager.getHeaders(deslaManager.appToken)
                )
            )
            // Mutates the caller's body object, so the signed message stays set on it after this
            // flow runs.
            body.signedMessage = csmd?.signed.orEmpty()
            when (val response = apiManager.datingApi.signup(
                constants.getTermsText(),
                authManager.getHeaders(),
                body
            )) {
                is ApiResponse.Success -> {
                    val firebaseInstanceId = FirebaseMessaging.getInstance().token.await()
                    // send this device's push token with the new session
                    k0_2.K(
                        apiManager.datingApi.patchMe(
                            constants.getSubtitleText(),
                            authManager.getHeaders(response.value.token),
                            DatingPatchMeReqBody(DatingPatchMeReqBody.Updater(fcmToken = firebaseInstanceId))
                        )
                    )
                    withContext(Dispatchers.Main) {
                        deslaManager.myProfile = response.value
                    }
                    emitSuccess(response)
                }
                is ApiError -> emitApiError(response)
                is ApiException -> emitException(response)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)


    /**
     * A null result becomes an empty list, so this flow emits success and never an error; the
     * items are copied into a fresh ArrayList.
     */
    fun getMyLikedMeUsers(): Flow<ChatState<List<DatingUser>>> =
        flow<ChatState<List<DatingUser>>> {
            val list = java.util.ArrayList<DatingUser>()
            val likedMeUsers: List<DatingUser>? = k0_2.K(
                apiManager.datingApi.getDatingUsers(
                    constants.getFooterText(),
                    authManager.getHeaders()
                )
            )
            list.addAll(likedMeUsers.orEmpty())
            callOnSuccess(list)
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

    /**
     * Longitude comes before latitude in this signature, the reverse of getMatchingUsers, so
     * positional calls must keep that order.
     */
    fun getFilteredUsers(
        longitude: Double?, latitude: Double?,
        minAge: Int?, maxAge: Int?, distance: Long?
    ): Flow<ChatState<GetFilteredUsersResBody>> =
        flow<ChatState<GetFilteredUsersResBody>> {
            // Only non-null filters become query entries; for example minAge 18, maxAge null and
            // distance 50 give age_min "18" and distance_limit "50" and no age_max key.
            val filterMap = mutableMapOf<String, String>()
            longitude?.let { l -> filterMap["longitude"] = l.toString() }
            latitude?.let { a -> filterMap["latitude"] = a.toString() }
            minAge?.let { a -> filterMap["age_min"] = a.toString() }
            maxAge?.let { a -> filterMap["age_max"] = a.toString() }
            distance?.let { l -> filterMap["distance_limit"] = l.toString() }

            when (val response = apiManager.datingApi.getFilteredUsers(
                constants.getFormattedLabel(),
                authManager.getHeaders(),
                filterMap
            )) {
                is ApiResponse.Success -> emitSuccess(response)
                is ApiError -> emitApiError(response)
                is ApiException -> emitException(response)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

    /**
     * The user id goes through constants.getUserText, and the blockUser flag in the body selects
     * the value sent for that user.
     */
    fun blockUser(userId: String, blockUser: Boolean): Flow<ChatState<Unit>> =
        flow<ChatState<Unit>> {
            when (val response = apiManager.datingApi.blockUser(
                constants.getUserText(userId),
                authManager.getHeaders(),
                BlockUserReqBody(blockUser)
            )) {
                is ApiResponse.Success -> emitSuccess(response)
                is ApiError -> emitApiError(response)
                is ApiException -> emitException(response)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)


    fun getBlockUsers(): Flow<ChatState<List<DatingUser>>> =
        flow<ChatState<List<DatingUser>>> {
            when (val response = apiManager.datingApi.getBlockDatingUsers(
                constants.getActionText(),
                authManager.getHeaders()
            )) {
                is ApiResponse.Success -> emitSuccess(response)
                is ApiError -> emitApiError(response)
                is ApiException -> emitException(response)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)


    fun getCharacterList(): Flow<ChatState<List<Character>>> =
        flow<ChatState<List<Character>>> {
            when (val response = apiManager.datingApi.getCharacterList(
                constants.getPromptText(),
                authManager.getHeaders()
            )) {
                is ApiResponse.Success -> emitSuccess(response)
                is ApiError -> emitApiError(response)
                is ApiException -> emitException(response)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)


    /**
     * Unlike most calls here, an API error is turned into an int code plus the raw error body text
     * and sent to emitError, so the collector gets the server's body.
     */
    fun verifyEmail(verifyEmailReqBody: VerifyEmailReqBody): Flow<ChatState<VerifyEmailResBody>> =
        flow<ChatState<VerifyEmailResBody>> {
            when (val response = apiManager.commonApi.verifyEmail(
                constants.getEmptyHint(),
                authManager.getHeaders(),
                verifyEmailReqBody
            )) {
                is ApiResponse.Success -> emitSuccess(response)
                is ApiError -> emitError(ResponseCodes.toInt(response.code), response.errorBody?.string())
                is ApiException -> emitException(response)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)


    /**
     * The profile refresh after a successful verification uses deslaManager.datingToken as the
     * token rather than the one already on myProfile.
     */
    fun verifyMyCode(verifyMyCodeReqBody: VerifyMyCodeReqBody): Flow<ChatState<Unit>> =
        flow<ChatState<Unit>> {
            when (val res =
                apiManager.commonApi.verifyMyCode(
                    constants.getEmptyHint(),
                    authManager.getHeaders(),
                    verifyMyCodeReqBody
                )) {
                is ApiResponse.Success -> {
                    val mymDatingUserProfile: MyDatingUserProfile? = k0_2.K(
                        apiManager.datingApi.getMe(constants.getSubtitleText(), authManager.getHeaders())
                    )
                    // A null profile is skipped without an error, so success is still emitted and
                    // myProfile keeps its old value.
                    mymDatingUserProfile?.let { profile ->
                        profile.token = deslaManager.datingToken
                        withContext(Dispatchers.Main) {
                            deslaManager.myProfile = profile
                        }
                    }
                    emitSuccess(res)
                }
                is ApiError -> h_2.u(this, ResponseCodes.toInt(res.code), res.errorBody?.string())
                is ApiException -> emitException(res)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)


    /**
     * The action is sent as its feelingKey, and the target user id goes into the argument built by
     * constants.getUserHint.
     */
    fun postUserFeel(userId: String, action: DatingActionData.Action): Flow<ChatState<Unit>> =
        flow<ChatState<Unit>> {
            when (val response = apiManager.datingApi.postUserFeel(
                constants.getUserHint(userId),
                authManager.getHeaders(),
                PostUserFeelReqBody(action.feelingKey)
            )) {
                is ApiResponse.Success -> emitSuccess(response)
                is ApiError -> emitApiError(response)
                is ApiException -> emitException(response)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)


    fun uploadFile(context: Context, uri: Uri): Flow<ChatState<UploadResult>> = flow<ChatState<UploadResult>> {
    }.onStart { emitLoading() }.flowOn(
        Dispatchers.IO
    )

    fun report(type: ReportType, reason: ReportReason): Flow<ChatState<Unit>> = flow<ChatState<Unit>> {
        callOnSuccess(Unit)
    }.onStart { emitLoading() }.flowOn(
        Dispatchers.IO
    )

    /**
     * A successful response carries a full profile, which replaces myProfile with the existing
     * token copied over, and the flow then emits an empty success instead of the profile.
     */
    fun getFreeVip(): Flow<ChatState<Unit>> = flow<ChatState<Unit>> {
        when (val response = apiManager.datingApi.getFreeVip(
            constants.getButtonLabel(),
            authManager.getHeaders()
        )) {
            is ApiResponse.Success -> {
                val profile = response.value
                profile.token = deslaManager.myProfile?.token
                withContext(Dispatchers.Main) {
                    deslaManager.myProfile = profile
                }
                emitEmptySuccess()
            }
            is ApiError -> emitApiError(response)
            is ApiException -> emitException(response)
        }
    }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

}

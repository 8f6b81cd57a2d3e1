/*
 * Wraps the dating and common HTTP APIs in cold flows whose collector drives a ChatState, mapping
 * each ApiResponse to a success, API-error or exception state. Requests are authenticated with
 * AuthManager headers, and the first argument of each API call comes from a DeslaConstants getter.
 * Several calls that return the user's own profile store it on the Main dispatcher in the dating
 * database and DatingStore before emitting success, so observers already hold the new profile when
 * success arrives. Login and signup first fetch a signed message using the host app token, and
 * after success they register the Firebase push token with the new session token.
 */
package app.dating.chat

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import app.api.ApiManager
import network.ApiError
import network.ApiException
import network.ApiResponse
import app.headers.AuthManager
import app.core.ext.JsonUtils
import state.ChatState
import app.dating4.DatingRepository as DatingDatabase
import app.upload.UploadResult
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.data.DatingSignupReqBody
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile
import dating.DatingStore
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.inject
import app.error.emitError
import app.model.Actor
import app.model.ContentStatus
import badge.Badges
import base.BaseRemoteDataSource
import com.google.firebase.messaging.FirebaseMessaging
import com.obtefen.desla.mvvm.model.data.DatingActionData
import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingLoginReqBody
import com.obtefen.desla.mvvm.model.data.DatingMatchingUsersData
import com.obtefen.desla.mvvm.model.data.DatingPatchMeReqBody
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.model.data.GetFilteredUsersResBody
import com.obtefen.desla.mvvm.model.data.PostUserFeelReqBody
import com.obtefen.desla.mvvm.model.data.SignedMessageData
import com.torletia.base.mvvm.model.data.rate.Character
import com.torletia.base.mvvm.model.data.user.BlockUserReqBody
import com.torletia.base.mvvm.model.data.verify.VerifyEmailReqBody
import com.torletia.base.mvvm.model.data.verify.VerifyEmailResBody
import com.torletia.base.mvvm.model.data.verify.VerifyMyCodeReqBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import network.ResponseCodes
import network.getOrNull

/**
 * Remote calls for the dating feature, each exposed as a Flow of ChatState that emits loading
 * first and then runs its network work on Dispatchers.IO. Successful login, signup and profile
 * calls also store the profile (dating Realm and DatingStore) through the save steps.
 */
class DatingRemoteDataSource : BaseRemoteDataSource() {

    /**
     * Each injected field is resolved lazily through Koin on first access, so nothing is looked up
     * until a flow actually runs.
     */
    internal val apiManager: ApiManager by inject()
    private val desla : DatingStore by inject()
    internal val constants : DeslaConstants by inject()
    private val db : DatingDatabase by inject()
    /**
     * DatingStore supplies the session state these requests read (app token, deslaInfo, filter
     * coordinates, cached profile and tokens) and receives the profile after login, signup,
     * verification and free VIP.
     */
    internal val deslaManager : DatingStore by inject()
    internal val authManager: AuthManager by inject()
    /**
     * Exposes the same injected repository as db through a getter, so callers and this class share
     * one instance.
     */
    internal val database: DatingDatabase get() = db

    /**
     * Used where the payload is built here (badges, liked-me list, upload result) instead of being
     * taken from an ApiResponse.
     */
    private suspend fun <T> FlowCollector<ChatState<T>>.callOnSuccess(data: T) {
        emitSuccess(data)
    }

    /**
     * The database row is keyed by the appUserId sent in the signup body, and the token cached in
     * DatingStore is taken from the returned profile; signup calls this on the Main dispatcher.
     */
    private suspend fun onSignupSuccess(body : DatingSignupReqBody, response: ApiResponse.Success<MyDatingUserProfile>) {
        db.updateDatingUserInfo(body.appUserId, response.data)
        deslaManager.userProfile = response.data
        deslaManager.cachedToken = response.data.token
    }

    /**
     * The profile is keyed by deslaManager.lastSearchQuery; getFreeVip has already copied the
     * stored token onto it.
     */
    private suspend fun onFreeVipUpdated(response: MyDatingUserProfile) {
        val appUserId = deslaManager.lastSearchQuery
        db.updateDatingUserInfo(appUserId, response)
        deslaManager.userProfile = response
    }

    /**
     * Same storage as the free VIP path, but verifyMyCode fills the token from
     * deslaManager.datingToken before calling this.
     */
    private suspend fun onVerifyCodeUpdated(response: MyDatingUserProfile) {
        val appUserId = deslaManager.lastSearchQuery
        db.updateDatingUserInfo(appUserId, response)
        deslaManager.userProfile = response
    }

    /**
     * Copies the picked content into the app's external documents folder, uploads that copy as
     * multipart, and reports the generated name through the collector.
     */
    private suspend fun uploadFileFlow(collector: FlowCollector<ChatState<UploadResult>>, context: Context, uri: Uri) {
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        // The extension stays empty for any scheme other than file or content, and when a lookup
        // fails.
        var extension = ""
        if (uri.scheme == "file") {
            val file = File(uri.path!!)
            // For a file URI the extension is the text after the last dot of the name, e.g.
            // photo.png gives png, and a name without a dot gives an empty string.
            extension = file.name.substringAfterLast('.', "")
        } else if (uri.scheme == "content") {
            try {
                // The cursor is only used to check that the content exists; the extension comes
                // from the resolver's MIME type, e.g. image/jpeg maps to jpg.
                context.contentResolver.query(uri, null, null, null, null)?.let { cursor ->
                    if (cursor.moveToFirst()) {
                        val cr = context.contentResolver
                        val mimeType = cr.getType(uri)

                        extension =
                            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""
                    }
                    cursor.close()
                }
            } catch (e: Exception) {
                // ignore
            }
        }

        // The local name is the current millisecond timestamp plus the extension, e.g.
        // 1700000000000.jpg; with no extension the name ends in a bare dot.
        val fileName = "${System.currentTimeMillis()}.$extension"
        val file = File(storageDir, fileName)


        // Streams the content in 4096-byte chunks until read returns a negative value; use closes
        // both streams even if the copy throws.
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(4096)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read < 0) {
                        outputStream.flush()
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
            }
        }
        

        // value is not used further
        val version = JsonUtils.sdkVersion
        val uuid = UUID.randomUUID().toString()

        // The uploaded name combines a fresh random UUID with the local file name, and this same
        // value is both the part's file name and the separate fileName form field.
        val fname = FileNameFormatter.format(uuid, file.name)
        
        val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
        val response = apiManager.commonApi.uploadImage(constants.getPrivacyText(), MultipartBody.Part.createFormData("file", fname, requestFile), MultipartBody.Part.createFormData("fileName", null, fname.toRequestBody()))
        // Only the response type matters on success; the body is not read, and the result carries
        // the generated name.
        when(response) {
            is ApiResponse.Success<*> -> {
                collector.callOnSuccess(UploadResult(fname))
            }
            is ApiError -> {
                collector.handleApiError(response)
            }
            is ApiException -> {
                collector.handleException(response)
            }
        }
    }

    /**
     * Emits the login response on success; the profile is stored before that emission, and only
     * the push-token patch is allowed to fail silently.
     */
    fun login(appUserId: String): Flow<ChatState<MyDatingUserProfile>> =
        flow<ChatState<MyDatingUserProfile>> {
            // The signed message is requested with the host token rather than the dating headers.
            // If that call yields nothing, an empty string is sent to login instead of stopping.
            val csmd: SignedMessageData? = getOrNull(
                apiManager.datingApi.getSignedMessage(
                    constants.getProductKey(deslaManager.deslaInfo),
                    authManager.getHeaders(deslaManager.appToken)
                )
            )
            val signedMessage: String = csmd?.signed.orEmpty()
            // Login itself uses the default dating headers and sends the signed message together
            // with the app id from deslaInfo.
            val logInMaybeAsync = apiManager.datingApi.login(
                constants.getIntroText(),
                authManager.getHeaders(),
                DatingLoginReqBody(signedMessage, deslaManager.deslaInfo.appId)
            )
            when (logInMaybeAsync) {
                is ApiResponse.Success -> {
                    // Task.await throws when Firebase cannot supply a token, so that failure ends
                    // the flow with an exception instead of an error state.
                    val firebaseInstanceId = FirebaseMessaging.getInstance().token.await()
                    // send this device's push token with the new session
                    getOrNull(
                        apiManager.datingApi.patchMe(
                            constants.getSubtitleText(),
                            authManager.getHeaders(logInMaybeAsync.value.token),
                            DatingPatchMeReqBody(DatingPatchMeReqBody.Updater(pushToken = firebaseInstanceId))
                        )
                    )
                    // The stored profile is written on the Main dispatcher, so whatever observes
                    // DatingStore sees the change on the main thread.
                    withContext(Dispatchers.Main) {
                        // This runs before emitSuccess, so a collector reacting to success already
                        // sees the saved profile.
                        saveLoginProfileCoroutine(appUserId, logInMaybeAsync)
                    }
                    emitSuccess(logInMaybeAsync)
                }
                is ApiError -> emitApiError(logInMaybeAsync)
                is ApiException -> emitException(logInMaybeAsync)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

    /**
     * Fetches the user's own profile and stores it before emitting, so the stored copy follows the
     * server.
     */
    fun getMe(): Flow<ChatState<MyDatingUserProfile>> =
        flow<ChatState<MyDatingUserProfile>> {
            when (val response = apiManager.datingApi.getMe(constants.getSubtitleText(), authManager.getHeaders())) {
                is ApiResponse.Success -> {
                    val profile = response.value
                    // Copies the token already held locally onto the fetched profile before
                    // storing it, so the stored profile keeps the current session token.
                    profile.token = deslaManager.myProfile?.token
                    withContext(Dispatchers.Main) {
                        saveMeProfileCoroutine(profile)
                    }
                    emitSuccess(response)
                }
                is ApiError -> emitApiError(response)
                is ApiException -> emitException(response)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

    fun getBadges(): Flow<ChatState<Badges>> =
        flow<ChatState<Badges>> {
            // Both lookups ignore failures: a failed or empty response counts as "nothing there",
            // so this flow always ends in success.
            val mu: DatingMatchingUsersData? = getOrNull(
                apiManager.datingApi.getMatchingUsers(
                    constants.getHeaderText(),
                    authManager.getHeaders(),
                    deslaManager.getFilterLatitude(),
                    deslaManager.getFilterLongitude()
                )
            )
            // True only when the matching list is present and has at least one entry.
            val matchingExist = !mu?.data.isNullOrEmpty()
            val chatList: List<DatingChatInfo>? = getOrNull(
                apiManager.datingApi.getChats(
                    constants.getDialogText(),
                    authManager.getHeaders(),
                    Int.MAX_VALUE.toLong(),
                    50
                )
            )
            // A chat counts toward the badge only when its badge value is above zero.
            val chatExist = chatList.orEmpty().any { chat -> chat.badge > 0 }

            // Badges receives the matching flag first and the chat flag second.
            callOnSuccess(Badges(matchingExist, chatExist))
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

    /**
     * Emits success only after the re-fetched profile has been stored, so collectors can read it
     * from DatingStore right away.
     */
    fun patchMyDatingProfile(body: DatingPatchMeReqBody): Flow<ChatState<Unit>> =
        flow<ChatState<Unit>> {
            when (val response = apiManager.datingApi.patchMe(
                constants.getSubtitleText(),
                authManager.getHeaders(),
                body
            )) {
                is ApiResponse.Success -> {
                    // After a successful patch, the profile is fetched again so the stored copy
                    // reflects the server state.
                    val profile: MyDatingUserProfile? = getOrNull(
                        apiManager.datingApi.getMe(constants.getSubtitleText(), authManager.getHeaders())
                    )
                    // If the re-fetch yields nothing, an error state is emitted even though the
                    // patch already succeeded; the stored profile is left unchanged.
                    if (profile == null) {
                        // The message is the exception's toString, which includes the class name
                        // ahead of the text.
                        emitError(null, Exception("GET /me return null").toString())
                    } else {
                        profile.token = deslaManager.myProfile?.token
                        withContext(Dispatchers.Main) {
                            savePatchedProfileCoroutine(profile)
                        }
                        emitSuccess(response)
                    }
                }
                is ApiError -> emitApiError(response)
                is ApiException -> emitException(response)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

    /**
     * When both coordinates are given they are sent in a patch first; the users are then fetched
     * with the same values, which may be null.
     */
    fun getMatchingUsers(latitude: Double?, longitude: Double?): Flow<ChatState<DatingMatchingUsersData>> =
        flow<ChatState<DatingMatchingUsersData>> {
            // Every emission comes from getMatchingUsersCoroutine, which receives this flow's
            // collector; the coordinates are passed as longitude first, then latitude.
            getMatchingUsersCoroutine(longitude, latitude, this)
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

    /**
     * Same sequence as login, but the signed message is written into the caller's body object, and
     * on success the profile is stored through onSignupSuccess.
     */
    fun signup(body: DatingSignupReqBody): Flow<ChatState<MyDatingUserProfile>> =
        flow<ChatState<MyDatingUserProfile>> {
            val csmd: SignedMessageData? = getOrNull(
                apiManager.datingApi.getSignedMessage(
                    constants.getProductKey(deslaManager.deslaInfo),
                    authManager.getHeaders(deslaManager.appToken)
                )
            )
            // The body is changed in place, so the caller's object holds the signed message after
            // this flow runs.
            body.signedMessage = csmd?.signed.orEmpty()
            when (val response = apiManager.datingApi.signup(
                constants.getTermsText(),
                authManager.getHeaders(),
                body
            )) {
                is ApiResponse.Success -> {
                    val firebaseInstanceId = FirebaseMessaging.getInstance().token.await()
                    getOrNull(
                        apiManager.datingApi.patchMe(
                            constants.getSubtitleText(),
                            authManager.getHeaders(response.value.token),
                            DatingPatchMeReqBody(DatingPatchMeReqBody.Updater(pushToken = firebaseInstanceId))
                        )
                    )
                    withContext(Dispatchers.Main) {
                        // Stored before emitting, with the token taken from the signup response
                        // rather than from local state.
                        onSignupSuccess(body, response)
                    }
                    emitSuccess(response)
                }
                is ApiError -> emitApiError(response)
                is ApiException -> emitException(response)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

    /**
     * The result is always a fresh mutable list, never null.
     */
    fun getMyLikedMeUsers(): Flow<ChatState<List<DatingUser>>> =
        flow<ChatState<List<DatingUser>>> {
            // A missing or failed response yields an empty list with a success state.
            val list = java.util.ArrayList<DatingUser>()
            val likedMeUsers: List<DatingUser>? = getOrNull(
                apiManager.datingApi.getDatingUsers(
                    constants.getFooterText(),
                    authManager.getHeaders()
                )
            )
            list.addAll(likedMeUsers.orEmpty())
            callOnSuccess(list)
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

    /** In the order app.repository.UserRepository hands them over: position, distance limit, age range. */
    fun getFilteredUsers(
        latitude: Double?, longitude: Double?,
        distance: Int?, minAge: Int?, maxAge: Long?
    ): Flow<ChatState<GetFilteredUsersResBody>> =
        flow<ChatState<GetFilteredUsersResBody>> {
            // Only non-null filters are sent, so an omitted filter is absent from the query.
            val filterMap = mutableMapOf<String, String>()
            // Example: latitude 1.5, longitude null, distance 10, minAge null, maxAge 40 produce
            // latitude=1.5, distance_limit=10 and age_max=40, with no longitude or age_min
            // entries.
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
     * The target user is identified through the constants getter, and the body carries only the
     * flag.
     */
    fun blockUser(userId: String, blockUser: Boolean): Flow<ChatState<Unit>> =
        flow<ChatState<Unit>> {
            // The same call both blocks and unblocks, selected by the flag in the body.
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

    /**
     * Passes the server's list through unchanged.
     */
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
     * Unlike most calls here, the error state carries the code and raw body instead of going
     * through emitApiError.
     */
    fun verifyEmail(verifyEmailReqBody: VerifyEmailReqBody): Flow<ChatState<VerifyEmailResBody>> =
        flow<ChatState<VerifyEmailResBody>> {
            // Errors are emitted with the numeric response code and raw error body text.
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
     * After the code is accepted, the profile is re-read so the stored copy picks up the verified
     * state.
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
                    val myDatingUserProfile: MyDatingUserProfile? = getOrNull(
                        apiManager.datingApi.getMe(constants.getSubtitleText(), authManager.getHeaders())
                    )
                    // If the re-read fails, nothing is stored but success is still emitted, unlike
                    // patchMyDatingProfile, which emits an error in that case.
                    myDatingUserProfile?.let { profile ->
                        profile.token = deslaManager.datingToken
                        withContext(Dispatchers.Main) {
                            onVerifyCodeUpdated(profile)
                        }
                    }
                    emitSuccess(res)
                }
                is ApiError -> emitError(ResponseCodes.toInt(res.code), res.errorBody?.string())
                is ApiException -> emitException(res)
            }
        }.onStart { emitLoading() }.flowOn(Dispatchers.IO)

    /**
     * Only the action's feelingKey is sent; the user id reaches the request through the constants
     * getter.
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

    /**
     * All work, including the file copy, runs on Dispatchers.IO because of flowOn.
     */
    fun uploadFile(context: Context, uri: Uri): Flow<ChatState<UploadResult>> = flow<ChatState<UploadResult>> {
        uploadFileFlow(this, context, uri)
    }.onStart { emitLoading() }.flowOn(
        Dispatchers.IO
    )

    /**
     * reportCoroutine receives this flow's collector, so it emits the states itself.
     */
    fun report(type: Actor, reason: ContentStatus): Flow<ChatState<Unit>> = flow<ChatState<Unit>> {
        reportCoroutine(type, reason, this)
    }.onStart { emitLoading() }.flowOn(
        Dispatchers.IO
    )

    /**
     * The returned profile gets the stored session token and is saved before a success with no
     * data is emitted.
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
                    onFreeVipUpdated(profile)
                }
                // Callers get no payload; the updated profile has to be read from DatingStore.
                emitEmptySuccess()
            }
            is ApiError -> emitApiError(response)
            is ApiException -> emitException(response)
        }
    }.onStart { emitLoading() }.flowOn(Dispatchers.IO)
}

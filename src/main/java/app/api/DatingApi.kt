/*
 * Retrofit creates this interface lazily in ApiService on first use of datingApi. Each call
 * suspends until the response arrives and returns an ApiResponse. The @Url argument replaces the
 * Retrofit base URL for that one request, and @HeaderMap adds that call's headers, such as the
 * dating token AuthRepository.sendToken passes to patchMe.
 */
package app.api

import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingLoginReqBody
import com.obtefen.desla.mvvm.model.data.DatingMatchingUsersData
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo
import com.obtefen.desla.mvvm.model.data.DatingPatchMeReqBody
import com.obtefen.desla.mvvm.model.data.DatingSignupReqBody
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.model.data.GetFilteredUsersResBody
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile
import com.obtefen.desla.mvvm.model.data.PostUserFeelReqBody
import com.obtefen.desla.mvvm.model.data.SignedMessageData
import com.torletia.base.mvvm.model.data.rate.Character
import com.torletia.base.mvvm.model.data.user.BlockUserReqBody
import network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The dating API (its endpoints and the signed message). Every URL is whole, from
 * DeslaConstants; the headers come from AuthManager.
 */
interface DatingApi {

    /**
     * This takes no body or query, so the URL and headers alone select the SignedMessageData that
     * is returned.
     */
    @GET
    suspend fun getSignedMessage(@Url url: String, @HeaderMap headers: Map<String, String>): ApiResponse<SignedMessageData>

    /**
     * Login and signup both answer with the caller's own MyDatingUserProfile, the same type that
     * getMe and getFreeVip return.
     */
    @POST
    suspend fun login(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: DatingLoginReqBody
    ): ApiResponse<MyDatingUserProfile>

    @POST
    suspend fun signup(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: DatingSignupReqBody
    ): ApiResponse<MyDatingUserProfile>

    @GET
    suspend fun getMe(@Url url: String, @HeaderMap headers: Map<String, String>): ApiResponse<MyDatingUserProfile>

    /**
     * AuthRepository.sendToken calls this with an Updater holding just pushToken, and only when a
     * dating token is stored.
     */
    @PATCH
    suspend fun patchMe(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: DatingPatchMeReqBody
    ): ApiResponse<Unit>

    @GET
    suspend fun getMatchingUsers(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): ApiResponse<DatingMatchingUsersData>

    /**
     * Chats are paged by the before cursor and count, the same paging that getChatMessages uses.
     */
    @GET
    suspend fun getChats(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): ApiResponse<List<DatingChatInfo>>

    @GET
    suspend fun getChatInfo(@Url url: String, @HeaderMap headers: Map<String, String>): ApiResponse<DatingChatInfo>

    /** One page of a chat's messages, newest first, older than the cursor "before". */
    @GET
    suspend fun getChatMessages(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): ApiResponse<List<DatingMessageInfo>>

    @GET
    suspend fun getDatingUsers(@Url url: String, @HeaderMap headers: Map<String, String>): ApiResponse<List<DatingUser>>

    /**
     * Each map entry becomes one query parameter, so the caller's map alone decides which filters
     * are sent.
     */
    @GET
    suspend fun getFilteredUsers(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap filters: Map<String, String>
    ): ApiResponse<GetFilteredUsersResBody>

    /**
     * This answers with no data; the blocked list is read back through getBlockDatingUsers.
     */
    @POST
    suspend fun blockUser(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: BlockUserReqBody
    ): ApiResponse<Unit>

    @GET
    suspend fun getBlockDatingUsers(@Url url: String, @HeaderMap headers: Map<String, String>): ApiResponse<List<DatingUser>>

    @GET
    suspend fun getCharacterList(@Url url: String, @HeaderMap headers: Map<String, String>): ApiResponse<List<Character>>

    @POST
    suspend fun postUserFeel(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: PostUserFeelReqBody
    ): ApiResponse<Unit>

    /**
     * This is a POST with no body, and its answer is a MyDatingUserProfile, as with login.
     */
    @POST
    suspend fun getFreeVip(@Url url: String, @HeaderMap headers: Map<String, String>): ApiResponse<MyDatingUserProfile>
}

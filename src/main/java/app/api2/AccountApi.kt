/*
 * Declares Retrofit suspend calls for the account endpoints: login, sign-up, reading and patching
 * the current user, email verification, image upload, and listing, reading and blocking users.
 * Every method takes its full target address through @Url, so the caller picks the endpoint on
 * each call instead of relying on a fixed path. Every result comes wrapped in ApiResponse. All
 * calls except login, signUp and uploadImage also take their request headers as a map that the
 * caller supplies.
 */
package app.api2

import network.ApiResponse
import com.torletia.base.mvvm.model.data.user.BlockUserReqBody
import com.torletia.base.mvvm.model.data.user.UserInfo
import com.torletia.base.mvvm.model.data.verify.VerifyEmailReqBody
import com.torletia.base.mvvm.model.data.verify.VerifyEmailResBody
import com.torletia.base.mvvm.model.data.verify.VerifyMyCodeReqBody
import com.obtefen.spacexl.mvvm.model.data.login.GetMeResponseBody
import com.obtefen.spacexl.mvvm.model.data.login.LoginReqBody
import com.obtefen.spacexl.mvvm.model.data.login.LoginResBody
import com.obtefen.spacexl.mvvm.model.data.login.PatchMeReqBody
import com.obtefen.spacexl.mvvm.model.data.login.SignUpReqBody
import com.obtefen.spacexl.mvvm.model.data.login.SignUpResBody
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface AccountApi {

    @POST
    suspend fun login(
        @Url url: String,
        @Body body: LoginReqBody
    ): ApiResponse<LoginResBody>

    @POST
    suspend fun signUp(
        @Url url: String,
        @Body body: SignUpReqBody
    ): ApiResponse<SignUpResBody>

    @GET
    suspend fun getMe(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<GetMeResponseBody>

    /**
     * Returns ApiResponse<Unit>, so callers learn only the outcome of the update and get no user
     * data back.
     */
    @PATCH
    suspend fun patchMe(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: PatchMeReqBody
    ): ApiResponse<Unit>

    @POST
    suspend fun verifyEmail(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: VerifyEmailReqBody
    ): ApiResponse<VerifyEmailResBody>

    @PATCH
    suspend fun verifyMyCode(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: VerifyMyCodeReqBody
    ): ApiResponse<Unit>

    @Multipart
    @POST
    suspend fun uploadImage(
        @Url url: String,
        @Part image: MultipartBody.Part,
        @Part fileName: MultipartBody.Part
    ): ApiResponse<Unit>

    @GET
    suspend fun getMyBlockUsers(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<List<UserInfo>>

    @GET
    suspend fun getUser(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<UserInfo>

    @POST
    suspend fun blockUser(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: BlockUserReqBody
    ): ApiResponse<Unit>
}

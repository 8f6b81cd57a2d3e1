/*
 * Groups the image upload, email verification and report endpoints as Retrofit suspend calls, each
 * against a caller-built URL.
 */
package app.api

import network.ApiResponse
import com.torletia.base.mvvm.model.data.report.ReportReqBody
import com.torletia.base.mvvm.model.data.verify.VerifyEmailReqBody
import com.torletia.base.mvvm.model.data.verify.VerifyEmailResBody
import com.torletia.base.mvvm.model.data.verify.VerifyMyCodeReqBody
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface MiscApi {
    /**
     * As a multipart request, the image and the filename travel as separate parts. Unlike the
     * other calls here it takes no header map, so no per-call headers are added.
     */
    @Multipart
    @POST
    suspend fun uploadImage(
        @Url url:String,
        @Part image:MultipartBody.Part,
        @Part filename:MultipartBody.Part
    ):ApiResponse<Unit>

    /**
     * This is the only call here that parses a payload, VerifyEmailResBody; the others return
     * Unit.
     */
    @POST
    suspend fun verifyEmail(
        @Url url: String,
        @HeaderMap header:Map<String,String>,
        @Body req:VerifyEmailReqBody
    ): ApiResponse<VerifyEmailResBody>

    @PATCH
    suspend fun verifyMyCode(
        @Url url: String,
        @HeaderMap header:Map<String,String>,
        @Body req: VerifyMyCodeReqBody,
    ): ApiResponse<Unit>

    @POST
    suspend fun report(
        @Url url:String,
        @HeaderMap header:Map<String,String>,
        @Body body: ReportReqBody
    ): ApiResponse<Unit>

}

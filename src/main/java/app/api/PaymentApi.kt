/*
 * Declares the in-app purchase endpoints as Retrofit suspend calls for receipt verification,
 * product listing and coupon use, each with a caller-built URL and headers.
 */
package app.api

import network.ApiResponse
import com.torletia.base.mvvm.model.data.payment.GetIapProductsResBody
import com.torletia.base.mvvm.model.data.payment.UseCouponResBody
import com.torletia.base.mvvm.model.data.payment.VerifyReceiptReqBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface PaymentApi {
    @POST
    suspend fun verifyReceipt(
        @Url url: String,
        @HeaderMap header:Map<String,String>,
        @Body req: VerifyReceiptReqBody
    ): ApiResponse<Unit>

    /**
     * The platform, region and type values become query parameters; all three are non-null
     * Strings, so each one is always appended.
     */
    @GET
    suspend fun getProducts(
        @Url url: String,
        @HeaderMap header:Map<String,String>,
        @Query("platform") platform:String,
        @Query("region") region:String,
        @Query("type") type:String,
    ): ApiResponse<GetIapProductsResBody>

    /**
     * No body or query parameter is sent, so the URL and headers alone carry the request.
     */
    @PATCH
    suspend fun useCoupon(
        @Url url: String,
        @HeaderMap header:Map<String,String>,
    ): ApiResponse<UseCouponResBody>

}

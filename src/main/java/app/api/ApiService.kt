package app.api

import app.api2.AccountApi
import retrofit2.Retrofit

/**
 * All Retrofit services of the app over the one Retrofit of network2.NetworkModules: commonApi
 * and chatApi from ApiProvider, plus the dating, payment and host-account services, each made
 * on first use.
 */
class ApiService(retrofit: Retrofit) : ApiProvider(retrofit) {
    /**
     * Each service is created on first use and then reused. The default lazy is synchronized, so
     * concurrent first calls build only one.
     */
    val datingApi: DatingApi by lazy { retrofit.create(DatingApi::class.java) }
    val paymentApi: PaymentApi by lazy { retrofit.create(PaymentApi::class.java) }
    val accountApi: AccountApi by lazy { retrofit.create(AccountApi::class.java) }
}

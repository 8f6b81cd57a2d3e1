package app.api

import app.api2.AccountApi

/** What the data sources call the network through: the services of one ApiService. */
class ApiManager(private val apiService: ApiService) {
    val commonApi: MiscApi get() = apiService.commonApi
    val chatApi: ChatApi get() = apiService.chatApi
    val datingApi: DatingApi get() = apiService.datingApi
    val paymentApi: PaymentApi get() = apiService.paymentApi

    /**
     * Each call hands back the one service that ApiService creates lazily.
     */
    fun getAccountApi(): AccountApi = apiService.accountApi
}

/*
 * Connects the billing client to the payment server and reports results as cold flows of
 * ChatState. Each public flow emits loading when collected, runs its billing and server calls on
 * the IO dispatcher, and maps the three ApiResponse cases to success, API-error or exception
 * states. Any thrown error becomes an error state carrying the throwable's message. Purchases that
 * are found or verified go into the shared DatingStore as boostPurchase or subscriptionPurchase,
 * so other code reads the current purchase from there. Server product lists gain billing
 * ProductDetails before they are emitted.
 */
package app.dating.chat

import com.android.billingclient.api.ProductDetails
import android.app.Application
import app.api.ApiManager
import app.headers.AuthManager
import base.BaseRemoteDataSource
import app.billing.BillingCenter
import app.billing.ProductInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.torletia.base.mvvm.model.data.payment.GetIapProductsResBody
import com.torletia.base.mvvm.model.data.payment.IapProduct
import com.torletia.base.mvvm.model.data.payment.UseCouponResBody
import com.torletia.base.mvvm.model.data.payment.VerifyReceiptReqBody
import com.obtefen.desla.constants.DeslaConstants
import dating.DatingStore
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import billing.ProductInfoKt.toProductInfo
import app.model.ProductType
import org.koin.core.component.inject
import network.ApiError
import network.ApiException
import network.ApiResponse
import app.error.emitError
import state.ChatState

class DatingPaymentRemoteDataSource(
    private val application: Application,
) : BaseRemoteDataSource() {

    /**
     * Koin resolves these lazily on first access, so the container must hold every binding before
     * any method here touches them.
     */
    private val billingCenter by inject<BillingCenter>()
    private val deslaManager by inject<DatingStore>()
    private val apiManager by inject<ApiManager>()
    internal val constants by inject<DeslaConstants>()
    private val authManager by inject<AuthManager>()

    /**
     * Runs one billing query per product, sequentially, and mutates each IapProduct in place,
     * setting productDetails to the first match or null when billing finds none; the same list is
     * returned. An empty input returns at once without any billing call, while three products cost
     * three queries.
     */
    private suspend fun appendProductDetails(products: List<IapProduct>): List<IapProduct> {
        if (products.isEmpty()) {
            return emptyList()
        }

        products.forEach { product ->
            billingCenter.queryProductDetails(listOf(toProductInfo(product))).let { productDetails ->
                product.productDetails = productDetails.firstOrNull()
            }
        }

        return products
    }

    private suspend fun <T> FlowCollector<ChatState<T>>.callOnSuccess(data: T) {
        emitSuccess(data)
    }

    /**
     * Shared by every flow's catch; it emits an error with a null code, and the message may itself
     * be null.
     */
    private suspend fun <T> FlowCollector<ChatState<T>>.callOnException(throwable: Throwable) {
        emitError(null, message = throwable.message)
    }

    /**
     * No server call is made here: the purchase is stored as the boost purchase and the callback
     * runs right away.
     */
    internal suspend fun verifyLifetimeProduct(
        purchase: Purchase,
        onVerified: suspend () -> Unit
    ) {
        deslaManager.boostPurchase = purchase
        onVerified()
    }

    /**
     * Exactly one of the three callbacks runs, chosen by the exhaustive when over the response
     * type.
     */
    internal suspend fun verifySubscription(
        purchase: Purchase,
        onSuccess: suspend (ApiResponse.Success<*>) -> Unit,
        onError: suspend (ApiError) -> Unit,
        onFailure: suspend (ApiException) -> Unit
    ) {
        // The store is written before the request, so it keeps this purchase even when
        // verification fails or throws.
        deslaManager.subscriptionPurchase = purchase

        // The request carries the purchase token, the fixed platform and type keys and the package
        // name, plus the first product id, or an empty string when the purchase lists none.
        when (
            val response = apiManager.paymentApi.verifyReceipt(
                constants.getPlainText(),
                authManager.getAuthToken(),
                VerifyReceiptReqBody(
                    receipt = purchase.purchaseToken,
                    platform = KEY_ANDROID,
                    type = KEY_AUTO_RENEW,
                    packageName = application.packageName,
                    subscriptionId = purchase.products.firstOrNull() ?: ""
                )
            )
        ) {
            is ApiResponse.Success -> onSuccess(response)
            is ApiError -> onError(response)
            is ApiException -> onFailure(response)
        }
    }

    /**
     * Consume purchase for debug purpose only
     */
    suspend fun consumeProductForDebug() {
        billingCenter.getPurchaseList(
            listOf(ProductInfo(constants.getEmptyText(), BillingClient.ProductType.INAPP)),
        ).forEach { purchase ->
            purchase.products.forEach { productId ->
                billingCenter.consumeInappPurchaseForDebug(productId = productId)
            }
        }
    }

    /**
     * Each slot takes the first purchase of its list, or null when the list is empty, overwriting
     * the stored value either way.
     */
    suspend fun fetchActivePurchase() {
        val billConsultation = getSubscriptionPurchases().firstOrNull()
        val boostCredits = getLifetimePurchases().firstOrNull()
        deslaManager.boostPurchase = boostCredits
        deslaManager.subscriptionPurchase = billConsultation
    }

    fun getIapProducts(): Flow<ChatState<GetIapProductsResBody>> = flow<ChatState<GetIapProductsResBody>> {
        when (
            val response = apiManager.paymentApi.getProducts(
                constants.getProductPrice(deslaManager.product),
                authManager.getAuthToken(deslaManager.lastFilter),
                KEY_ANDROID,
                Locale.getDefault().country,
                ProductType.AutoRenew.value
            )
        ) {
            is ApiResponse.Success -> {
                // Both lists are enriched one after the other before anything is emitted, so this
                // state waits on every billing query.
                callOnSuccess(
                    GetIapProductsResBody(
                        products = appendProductDetails(response.data.products),
                        campaign = appendProductDetails(response.data.campaign)
                    )
                )
            }

            is ApiError -> emitApiError(response)
            is ApiException -> emitException(response)
        }
    }
        .onStart { emitLoading() }
        .catch { callOnException(it) }
        .flowOn(Dispatchers.IO)

    private suspend fun getLifetimePurchases(): List<Purchase> {
        return billingCenter.getPurchaseList(
            listOf(ProductInfo(constants.getEmptyText(), BillingClient.ProductType.SUBS)),
        )
    }

    private suspend fun getSubscriptionPurchases(): List<Purchase> {
        return billingCenter.getPurchaseList(
            listOf(
                ProductInfo(constants.getSuccessText(), BillingClient.ProductType.SUBS),
                ProductInfo(constants.getWarningText(), BillingClient.ProductType.SUBS)
            ),
        )
    }

    /**
     * Restore checks one-time purchases first and falls back to subscriptions only when none
     * exist.
     */
    fun restorePurchase(): Flow<ChatState<Unit>> = flow<ChatState<Unit>> {
        // A fixed half-second pause comes before the first billing query.
        delay(500L)

        billingCenter.getPurchaseList(
            listOf(ProductInfo(constants.getEmptyText(), BillingClient.ProductType.INAPP)),
        ).let {
            // The first one-time purchase is verified locally, success is emitted and the flow
            // returns, so the subscription path is skipped.
            if (it.isNotEmpty()) {
                verifyLifetimeProduct(it.first()) { callOnSuccess(Unit) }
                return@flow
            }
        }

        val purchases = getSubscriptionPurchases()
        if (purchases.isNotEmpty()) {
            // The error and failure steps are built with this data source and the current
            // collector, then invoked with the response.
            verifySubscription(
                purchase = purchases.first(),
                onSuccess = { callOnSuccess(Unit) },
                onError = { RestorePurchaseErrorStep(this@DatingPaymentRemoteDataSource, this)(it) },
                onFailure = { RestorePurchaseFailureStep(this@DatingPaymentRemoteDataSource, this)(it) }
            )
        } else {
            // Code -1 with this message is emitted when neither kind of purchase exists.
            emitError(-1, message = "no previous purchase")
        }
    }
        .onStart { RestorePurchaseFirstStep(this@DatingPaymentRemoteDataSource, this)() }
        .catch { callOnException(it) }
        .flowOn(Dispatchers.IO)

    /**
     * The whole response object is emitted on success, not just its data.
     */
    fun useCoupon(couponCode: String): Flow<ChatState<UseCouponResBody>> = flow<ChatState<UseCouponResBody>> {
        when (
            val response = apiManager.paymentApi.useCoupon(
                url = constants.getCouponText(deslaManager.product, couponCode),
                header = authManager.getAuthToken(deslaManager.lastFilter)
            )
        ) {
            is ApiResponse.Success -> emitSuccess(response)
            is ApiError -> emitApiError(response)
            is ApiException -> emitException(response)
        }
    }
        .onStart { emitLoading() }
        .catch { callOnException(it) }
        .flowOn(Dispatchers.IO)

    fun verifyReceipt(purchaseList: List<Purchase>): Flow<ChatState<Unit>> {
        return flow<ChatState<Unit>> {
            // Only the first purchase is verified. An empty list makes the flow emit only loading
            // and then complete.
            purchaseList.firstOrNull()?.let { purchase ->
                verifySubscription(
                    purchase = purchase,
                    onSuccess = { callOnSuccess(Unit) },
                    onError = { emitApiError(it) },
                    onFailure = { emitException(it) }
                )
            }
        }
            .onStart { emitLoading() }
            .catch { callOnException(it) }
            .flowOn(Dispatchers.IO)
    }

    suspend fun getLifetimeProductDetails(productId: String): ProductDetails? {
        return getProductDetails(productId, BillingClient.ProductType.INAPP)
    }

    suspend fun getSubscriptionProductDetails(productId: String): ProductDetails? {
        return getProductDetails(productId, BillingClient.ProductType.SUBS)
    }

    /**
     * Returns the first ProductDetails for the id and type, or null when billing returns none.
     */
    private suspend fun getProductDetails(
        productId: String,
        productType: String,
    ): ProductDetails? {
        return billingCenter.queryProductDetails(
            listOf(ProductInfo(productId, productType)),
        ).firstOrNull()
    }

    /**
     * Fixed values sent to the server as platform and purchase type.
     */
    companion object {
        private const val KEY_ANDROID = "Android"
        private const val KEY_AUTO_RENEW = "auto-renew"
    }
}

/*
 * Wraps a Google Play BillingClient in one shared instance that connects, retries lost
 * connections, launches purchase flows and runs purchase and product queries. The object registers
 * itself as both connection listener and purchase listener, so purchase results arrive through
 * onPurchasesUpdated rather than as return values. Completed, newly acknowledged purchases are
 * handed to purchasesListener. The suspend query methods return empty results, or only log, when
 * Play answers with a non-OK code.
 */
package app.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.core.ext.JsonUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlin.math.min

/**
 * Obtained only through getInstance, since the constructor is private.
 */
class BillingCenter private constructor(val application: Application) : BillingClientStateListener, PurchasesUpdatedListener {

    var purchasesListener: ((List<Purchase>) -> Unit)? = null

    /**
     * Set true only by a setup that finishes OK and false by any other setup result.
     */
    var connected = false
    var retryEnabled = true
    /**
     * Wait before the next reconnect attempt; it doubles after each disconnect and goes back to
     * one second after a successful setup.
     */
    private var retryDelayMs = 1_000L

    lateinit var billingClient: BillingClient

    /** Set by BillingInitializer: whether the Play Store answers the billing service intent; the paywall reads it as retryEnabled. */
    var billingAvailable by this::retryEnabled

    init {
        // Built at once, so queries made before a connection answer SERVICE_DISCONNECTED.
        billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()
    }

    /**
     * Does nothing while the client is ready; the connection outcome comes back later through
     * onBillingSetupFinished or onBillingServiceDisconnected.
     */
    fun connectToPlayBillingService() {
        Log.d(JsonUtils.simpleClassName(this), "connectToPlayBillingService")
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

    fun launchFlow(activity: Activity, productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams>) {
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()
        // Only the launch result is logged here; the purchase outcome arrives later in
        // onPurchasesUpdated.
        val result = billingClient.launchBillingFlow(activity, params)
        Log.d(JsonUtils.simpleClassName(this), "launchFlow: ${result.responseCode} ${result.debugMessage}")
    }

    override fun onBillingServiceDisconnected() {
        if (!billingClient.isReady) {
            Log.d(JsonUtils.simpleClassName(this), "retryBillingServiceConnectionWithExponentialBackoff")
            // The retry is posted on the main looper, and the delay grows only after posting, so
            // the first retry waits one second.
            mainHandler.postDelayed(PurchaseRunnable(this), retryDelayMs)
            // Successive waits run 1, 2, 4 … 512 seconds, then hold at the 900 second cap, because
            // the next doubling (1024 s) is clamped.
            retryDelayMs = min(retryDelayMs * 2, 15L * 60L * 1000L /* 15 min */)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(JsonUtils.simpleClassName(this), "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                connected = true
                // Resetting here lets a later disconnect start again from a one second retry.
                retryDelayMs = 1_000L

            }

            else -> {
                connected = false
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                if (purchases != null) {
                    // Pending or other non-PURCHASED states are dropped, so only finished payments
                    // get acknowledged.
                    val completedPurchases = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    for (purchase in completedPurchases) {
                        // Already acknowledged purchases start no request, so if every purchase is
                        // acknowledged the listener is not called at all.
                        if (purchase.isAcknowledged) continue

                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { acknowledgeResult ->
                            when (acknowledgeResult.responseCode) {
                                BillingResponseCode.OK -> {
                                    // The listener gets the whole filtered list, once for each
                                    // purchase acknowledged in this call. Two new purchases
                                    // therefore produce two calls with the same list.
                                    purchasesListener?.invoke(completedPurchases)
                                }
                            }
                        }
                    }
                }
            }

            BillingResponseCode.USER_CANCELED -> {
                Log.i(JsonUtils.simpleClassName(this), "onPurchasesUpdated: User canceled the purchase")
            }

            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Already owned: nothing to do
            }

            BillingResponseCode.DEVELOPER_ERROR -> {
                Log.e(JsonUtils.simpleClassName(this), "onPurchasesUpdated: Developer error")
            }

            else -> {
                Log.d(JsonUtils.simpleClassName(this), "onPurchasesUpdated BillingResult ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
        }
    }

    suspend fun consumePurchase(purchase: Purchase) {
        val result = billingClient.consumePurchase(
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        )
        if (result.billingResult.responseCode == BillingResponseCode.OK) {
            Log.d(JsonUtils.simpleClassName(this), "Consumption successful.")
        } else {
            Log.e(JsonUtils.simpleClassName(this), "Error while consuming: ${result.billingResult.debugMessage}")
        }
    }

    suspend fun consumeInappPurchaseForDebug(productId: String) {
        val purchasesResult = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("inapp").build()
        )
        if (purchasesResult.billingResult.responseCode == BillingResponseCode.OK) {
            for (purchase in purchasesResult.purchasesList) {
                // Only the first purchase listing the exact product id is consumed; the method
                // then returns before the not-found log.
                if (purchase.products.any { p -> p == productId }) {
                    consumePurchase(purchase)
                    return
                }
            }
        }
        else {
            Log.e(JsonUtils.simpleClassName(this), "Problem getting purchases: " + purchasesResult.billingResult.debugMessage)
        }

        // Reached both when no purchase matches and after a failed query.
        Log.e(JsonUtils.simpleClassName(this), "Unable to consume Product: $productId Product not found.")
    }

    suspend fun getPurchaseList(productList: List<ProductInfo>): List<Purchase> {
        val purchaseList = mutableListOf<Purchase>()

        productList.forEach { productInfo ->
            val purchasesResult = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productInfo.productType).build()
            )
            if (purchasesResult.billingResult.responseCode == BillingResponseCode.OK && purchasesResult.purchasesList.isNotEmpty()) {
                for (purchase in purchasesResult.purchasesList) {
                    for (product in purchase.products) {
                        // Matching uses substring containment, so a requested id "pro" also
                        // matches a purchased "pro_yearly".
                        if (product.contains(productInfo.productId) && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            purchaseList.add(purchase)
                        }
                    }
                }
            }
        }

        return purchaseList
    }

    suspend fun queryProductDetails(productList: List<ProductInfo>): List<ProductDetails> {
        Log.d(JsonUtils.simpleClassName(this), "queryProductDetails")

        val productListBilling = productList.map { productInfo ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productInfo.productId)
                .setProductType(productInfo.productType)
                .build()
        }

        val result = billingClient.queryProductDetails(
            QueryProductDetailsParams.newBuilder().setProductList(productListBilling).build()
        )

        return if (result.billingResult.responseCode == BillingResponseCode.OK) {
            // A null details list on an OK result is turned into an empty list, so callers never
            // see null.
            result.productDetailsList ?: listOf()
        } else listOf()
    }

    companion object {
        /**
         * Volatile makes an instance written inside the lock visible to threads that read it
         * without locking.
         */
        @Volatile
        private var instance: BillingCenter? = null

        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        fun getInstance(application: Application): BillingCenter {
            // The Application argument is used only by the call that creates the instance; later
            // calls get that same object whatever they pass.
            return instance ?: synchronized(BillingCenter::class.java) {
                instance ?: BillingCenter(application).also { instance = it }
            }
        }
    }
}

/*
 * Drives the BillingCenter singleton against StandInPlayStore, which is reset first so that
 * products or purchases from earlier runs do not carry over. It maps an auto-renewing IapProduct
 * to a subs ProductInfo and checks that queries return nothing before connecting. After
 * connecting, details come back only for known products. A launched flow buys nothing until the
 * test completes it; the purchase is then acknowledged, handed to purchasesListener and listed.
 * Last, two forced disconnections each reconnect after exactly 1 s of main-looper time.
 */
package app.billing

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model.CampaignType
import app.model.ProductType
import billing.ProductInfoKt
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInPlayStore
import com.torletia.base.mvvm.model.data.payment.IapProduct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** BillingCenter against the Play Billing stand-in: unpaid until a test completes a billing flow; it reconnects with backoff. */
@RunWith(RobolectricTestRunner::class)
class BillingCenterTest {
    @Test
    fun productDetailsNoPurchasesAndABoughtSubscription() = runBlocking {
        StandInPlayStore.reset()
        val center = BillingCenter.getInstance(ApplicationProvider.getApplicationContext<Application>())
        val monthly = ProductInfoKt.toProductInfo(
            IapProduct("replacement.vip.monthly", ProductType.AutoRenew, null, CampaignType.Monthly, null))
        assertEquals(ProductInfo("replacement.vip.monthly", "subs"), monthly)

        // Not connected yet: nothing comes back.
        assertTrue(center.queryProductDetails(listOf(monthly)).isEmpty())
        center.connectToPlayBillingService()
        assertTrue(center.connected)

        // single() also proves that unknown.product yields no details.
        val details = center.queryProductDetails(listOf(monthly, ProductInfo("unknown.product", "subs"))).single()
        val phase = details.subscriptionOfferDetails!!.first().pricingPhases.pricingPhaseList.first()
        // Micros are millionths of the currency unit, so this offer's first phase costs 150.
        assertEquals(150_000_000L, phase.priceAmountMicros)
        assertTrue(center.getPurchaseList(listOf(monthly)).isEmpty())

        // Launching the flow buys nothing by itself.
        var bought: List<Purchase>? = null
        // Set before the flow so that completing it later reaches this lambda.
        center.purchasesListener = { bought = it }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val offer = details.subscriptionOfferDetails!!.first().offerToken
        center.launchFlow(activity, listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details).setOfferToken(offer).build()))
        assertNull(bought)
        assertTrue(center.getPurchaseList(listOf(monthly)).isEmpty())

        // The test's own purchase: acknowledged by BillingCenter, then handed to the listener.
        val purchase = StandInPlayStore.completePendingFlow()!!
        assertEquals(listOf("replacement.vip.monthly"), bought!!.single().products)
        assertTrue(purchase.isAcknowledged)
        assertEquals(listOf(purchase), center.getPurchaseList(listOf(monthly)))
        // Only the bought subscription is listed: the in-app lifetime product has details (next
        // line) but no purchase.
        assertTrue(center.getPurchaseList(listOf(ProductInfo("replacement.vip.lifetime", BillingClient.ProductType.INAPP))).isEmpty())
        assertFalse(center.queryProductDetails(listOf(ProductInfo("replacement.vip.lifetime", "inapp"))).isEmpty())

        // A lost connection is tried again after 1 s; a successful reconnection starts the backoff over.
        repeat(2) {
            // endConnection leaves the client not ready, and the disconnection callback is then
            // called by hand, as the client would call it.
            center.billingClient.endConnection()
            center.onBillingServiceDisconnected()
            // The paused main looper runs only what is due. 999 ms leaves the retry pending and
            // the next 1 ms fires it, so the delay is exactly 1 s in both rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
            assertFalse(center.billingClient.isReady)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            assertTrue(center.billingClient.isReady)
        }
    }
}

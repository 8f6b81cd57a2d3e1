package com.obtefen.desla.mvvm.view.payment

import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.dating.ui.CommonDialog
import app.billing.BillingCenter
import app.billing.ProductInfo
import app.dating.chat.DatingPaymentRemoteDataSource
import chat.launch
import chat.follow
import chat.onIo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import chat.startApp
import chat.tappable
import chat.waitFor
import com.android.billingclient.api.StandInPlayStore
import com.obtefen.spacexl.R
import com.obtefen.spacexl.initializer.BillingInitializer
import java.time.Duration
import kotlin.concurrent.thread
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowToast
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class DatingPaymentActivityTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /** The paywall opens, fetches the products on sale (host token) and shows both plans with their prices. */
    @Test
    fun paywallShowsThePlansOnSale() {
        val screen = openPaywall()
        assertEquals(View.VISIBLE, screen.binding.view.visibility)
        assertTrue(screen.binding.tvFirstOriginalPrice.text.isNotEmpty())
        assertTrue(screen.binding.tvSecondOriginalPrice.text.isNotEmpty())
    }

    /** With no purchase the restore says so; a subscription bought through the test's own call and registered as paid is restored. */
    @Test
    fun restoreFindsNothingThenAPaidSubscription() {
        StandInPlayStore.reset()
        val screen = openPaywall()
        fun restoreShows(title: Int) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click throttle
            screen.binding.tvRestorePurchases.performClick()
            screen.waitForDialog(title)
        }
        restoreShows(R.string.nothing_to_restore_title)
        screen.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().forEach { it.dismissDialogIfShowing() }

        screen.binding.llSecondProduct.tappable().performClick()
        // The flow's purchase is registered as paid before the restore, so the server takes it.
        val purchase = StandInPlayStore.completePendingFlow()!!
        server.registerPaidReceipt(purchase.purchaseToken, purchase.products.single())
        restoreShows(R.string.purchases_restored_title)
    }

    /** A bought subscription's receipt goes to the server: one it refuses shows its message, one it takes the success dialog. */
    @Test
    fun purchaseShowsTheServersAnswer() {
        StandInPlayStore.reset()
        val screen = openPaywall()
        // The first click on this screen, so no throttle wait is needed.
        screen.binding.llSecondProduct.performClick()
        StandInPlayStore.completePendingFlow()
        // The receipt is not registered yet, so the server refuses it and the toast carries its
        // error.
        waitFor("refused") { ShadowToast.getTextOfLatestToast()?.contains("receipt_not_paid") == true }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click throttle
        screen.binding.llSecondProduct.performClick()
        // Bought off the main thread: the receipt check it posts there waits until the receipt is registered.
        var purchase: Purchase? = null
        // join, so purchase is set before it is read below.
        thread { purchase = StandInPlayStore.completePendingFlow() }.join()
        server.registerPaidReceipt(purchase!!.purchaseToken, purchase!!.products.single())
        screen.waitForDialog(R.string.payment_subscription_success)
    }

    /** On a phone whose Play Store has no billing service the premium screen says so. */
    @Test
    fun noBillingServiceShowsUnavailable() {
        // Without the resolve info no billing service can be bound.
        openPaywall(playStore = false).waitForDialog(R.string.iab_service_unavailable_title)
    }

    /** The debug path consumes the lifetime in-app purchase, so it can be bought again. */
    @Test
    fun debugConsumeUsesUpTheLifetimePurchase() {
        StandInPlayStore.reset()
        val screen = openPaywall()
        val center = GlobalContext.get().get<BillingCenter>()
        val lifetime = ProductInfo("replacement.vip.lifetime", BillingClient.ProductType.INAPP)
        val details = onIo { center.queryProductDetails(listOf(lifetime)) }.single()
        center.launchFlow(screen, listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
        StandInPlayStore.completePendingFlow()
        // The bought lifetime purchase must be the only one listed.
        assertEquals(1, onIo { center.getPurchaseList(listOf(lifetime)) }.size)

        onIo { DatingPaymentRemoteDataSource(screen.application).consumeProductForDebug() }
        // Once consumed it no longer appears among the purchases.
        assertTrue(onIo { center.getPurchaseList(listOf(lifetime)) }.isEmpty())
    }

    /**
     * Matches on the title as well as showing, so a dialog still up with another title does not
     * count.
     */
    private fun DatingPaymentActivity.waitForDialog(title: Int) = waitFor(getString(title)) {
        supportFragmentManager.fragments.any { (it as? CommonDialog)?.isDialogShowing == true &&
            it.dialog?.findViewById<TextView>(R.id.tvTitle)?.text == getString(title) } }

    /** The paywall from the launcher: the dating home's Pro button. */
    private fun openPaywall(playStore: Boolean = true): DatingPaymentActivity {
        val app = startApp(server)
        // The host has a Play Store whose billing service can be bound.
        if (playStore) shadowOf(app.packageManager).addResolveInfoForIntent(Intent("com.android.vending.billing.InAppBillingService.BIND")
            .setPackage("com.android.vending"), ResolveInfo().apply { serviceInfo = ServiceInfo() })
        // BillingCenter is one per process: start from a closed connection, whatever ran before.
        GlobalContext.get().get<BillingCenter>().run { billingClient.endConnection(); connected = false }
        // The initializer runs after the connection is closed, so it connects afresh.
        BillingInitializer().create(app)
        server.launch(app, "payer").binding.ivPro.performClick()

        val screen = follow<DatingPaymentActivity>(app, null)
        // The products are fetched asynchronously; the area shows once they have arrived.
        waitFor("products") { screen.binding.clProductArea.visibility == View.VISIBLE }
        return screen
    }
}

/*
 * Checks receipt verification and coupons against a local replacement server. A signed-up buyer's
 * token is put into the dating store, and a Play Purchase is built for the product id taken from
 * DeslaConstants. That purchase is refused with 402 until the server registers its token as paid.
 * After that, the same purchase emits Loading, then Success. Coupon results then come from a
 * nested collect: Success on first use, Used on repeat, NotFound for an unknown code.
 */
package data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.ApiManager
import app.api.ApiService
import app.dating.chat.DatingPaymentRemoteDataSource
import app.headers.AuthManager
import app.model.CouponStatus
import app.notify.JobApp
import com.android.billingclient.api.Purchase
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.spacexl.constants.Constants
import com.obtefen.spacexl.mvvm.model.data.login.SignUpReqBody
import dating.DatingStore
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.ApiResponse
import network2.NetworkModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer
import state.ChatState

/** A Play receipt the server does not know as paid is refused (402), once registered as paid it verifies; a coupon works once. */
@RunWith(RobolectricTestRunner::class)
class VerifyReceiptTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun onlyAPaidReceiptVerifies() = runBlocking {
        System.setProperty("stubs.port", server.port().toString())
        val app = ApplicationProvider.getApplicationContext<Application>()
        stopKoin()
        startKoin {
            androidContext(app)
            modules(NetworkModules.appModule, module {
                single { ApiService(get()) }
                single { ApiManager(get()) }
                single { Constants(get()) }
                single { DeslaConstants(get()) }
                single { DatingStore(get(), JobApp.Police) }
                single { AuthManager() }
            })
        }
        val koin = GlobalContext.get()
        val site = koin.get<Constants>().getSiteUrl()
        val me = (koin.get<ApiManager>().getAccountApi().signUp(site, SignUpReqBody(ReplacementServer.facebookToken("buyer"), 0)) as ApiResponse.Success).data.data
        koin.get<DatingStore>().cachedToken = me.token
        // The same product id is passed to the purchase and to registerPaidReceipt, so the server
        // can match the two.
        val productId = koin.get<DeslaConstants>().getSuccessText()
        // A Play purchase as the billing stand-in makes them (its constructor is package-private).
        val purchase = Purchase::class.java.getDeclaredConstructor(List::class.java, String::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.newInstance(listOf(productId), "tok-1", Purchase.PurchaseState.PURCHASED)
        val source = DatingPaymentRemoteDataSource(app)

        // Before registration the server does not know "tok-1" as paid, and the last state is
        // Error 402.
        assertEquals(402, (source.verifyReceipt(listOf(purchase)).toList().last() as ChatState.Error).code)
        server.registerPaidReceipt("tok-1", productId)
        // The same Purchase object is reused, so the only change between the two calls is the
        // server's record of the receipt.
        assertEquals(listOf(ChatState.Loading, ChatState.Success(Unit)), source.verifyReceipt(listOf(purchase)).toList())

        // A known coupon works once per person; a code the server does not know is not found.
        koin.get<DatingStore>().authToken = me.token
        // The nested runBlocking is allowed inside the outer one and just collects this flow on
        // the same thread.
        fun coupon(code: String) = (runBlocking { source.useCoupon(code).toList() }.last() as ChatState.Success).data.results
        assertEquals(CouponStatus.Success, coupon("WELCOME7"))
        // A second use of the same code by the same account reports Used, not Success.
        assertEquals(CouponStatus.Used, coupon("WELCOME7"))
        assertEquals(CouponStatus.NotFound, coupon("NO-SUCH-CODE"))
    }
}

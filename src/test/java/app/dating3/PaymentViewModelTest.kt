/*
 * Checks that the paywall's product list loads once a host account has signed up. The app starts
 * against a local replacement server, the host signs up with a Facebook token, and the main looper
 * is pumped until sign-up succeeds. Only then are products fetched and their IDs compared in
 * order. The private await polls a StateFlow for up to ten seconds and returns its first value
 * that is neither null nor Loading.
 */
package app.dating3

import android.os.Looper
import app.account.AccountViewModel
import app.model.SocialProvider
import chat.startApp
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.server.ReplacementServer
import state.ChatState

/** The paywall's product list comes through PaymentViewModel (GetIapProductsCoroutine) with the host token. */
@RunWith(RobolectricTestRunner::class)
class PaymentViewModelTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun productsOnSaleAreListed() {
        startApp(server)
        val koin = GlobalContext.get()
        val host = koin.get<AccountViewModel>()
        host.signUp(ReplacementServer.facebookToken("payer"), SocialProvider.Facebook)
        // Sign-up must finish before the fetch so that the product request carries the host's
        // token; this loop has no deadline of its own.
        while (host.signUpLiveData.value !is ChatState.Success<*>) idle()

        val payment = koin.get<PaymentViewModel>()
        payment.fetchIapProducts()
        val products = (payment.iapProducts.await() as ChatState.Success).data.products
        assertEquals(listOf("replacement.vip.monthly", "replacement.vip.yearly"), products.map { it.productId })
    }

    private fun idle() {
        // Runs the main-looper tasks already queued; the short sleep then lets work on background
        // threads move on.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    private fun <T> StateFlow<ChatState<T>?>.await(): ChatState<T> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            value?.takeIf { it !is ChatState.Loading }?.let { return it }
            idle()
        }
        // Reached only after ten seconds with no settled value.
        throw AssertionError("no result")
    }
}

package com.obtefen.desla.mvvm.view.payment

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.account.AccountViewModel
import app.model.SocialProvider
import com.obtefen.spacexl.initializer.KoinInitializer
import com.obtefen.spacexl.initializer.RealmInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.server.ReplacementServer
import state.ChatState

/** J30: the paywall opens, fetches the products on sale (P2, host token) and shows both plans with their prices. */
@RunWith(RobolectricTestRunner::class)
class DatingPaymentActivityTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun paywallShowsThePlansOnSale() {
        System.setProperty("stubs.port", server.port().toString())
        stopKoin()
        val app = ApplicationProvider.getApplicationContext<Application>()
        RealmInitializer().create(app)
        KoinInitializer().create(app)
        val host = GlobalContext.get().get<AccountViewModel>()
        host.signUp(ReplacementServer.facebookToken("payer"), SocialProvider.Facebook)
        while (host.signUpLiveData.value !is ChatState.Success<*>) idle()

        val screen = Robolectric.buildActivity(DatingPaymentActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (screen.binding.clProductArea.visibility != View.VISIBLE && System.currentTimeMillis() < end) idle()

        assertEquals(View.VISIBLE, screen.binding.clProductArea.visibility)
        assertEquals(View.VISIBLE, screen.binding.view.visibility)
        assertTrue(screen.binding.tvFirstOriginalPrice.text.isNotEmpty())
        assertTrue(screen.binding.tvSecondOriginalPrice.text.isNotEmpty())
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

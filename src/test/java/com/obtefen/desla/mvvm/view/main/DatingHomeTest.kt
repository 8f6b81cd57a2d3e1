package com.obtefen.desla.mvvm.view.main

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.dating3.DatingUserProfileViewModel
import chat.ChatHost
import chat.dater
import chat.waitFor
import com.obtefen.desla.mvvm.view.payment.GetFreeVipView
import com.obtefen.spacexl.initializer.KoinInitializer
import com.obtefen.spacexl.initializer.RealmInitializer
import dating.DatingStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer
import state.ChatState

/** The dating home (J13, J14, J18, J20, J21) through the app's Koin modules and the server replacement. */
@RunWith(RobolectricTestRunner::class)
class DatingHomeTest {
    private val server = ReplacementServer().start(0)
    private val store get() = GlobalContext.get().get<DatingStore>()

    @Before
    fun setUp() {
        System.setProperty("stubs.port", server.port().toString())
        stopKoin()
        val app = ApplicationProvider.getApplicationContext<Application>()
        RealmInitializer().create(app)
        KoinInitializer().create(app)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /** J18: the free Pro trial (D16) is granted once, replacing the stored profile; a second claim in the period is refused. */
    @Test
    fun freeVipOncePerPeriod() {
        dater("Vic")
        val host = Robolectric.buildActivity(ChatHost::class.java).setup().get()
        val view = GetFreeVipView(host).also { host.binding.root.addView(it) }
        val before = store.userProfile
        assertTrue(view.binding.llGetFreePro.isEnabled)

        view.binding.llGetFreePro.performClick()
        waitFor("trial granted") { store.userProfile !== before && view.binding.progressBar.visibility == View.GONE }
        assertTrue(store.userProfile!!.nextFreeProActiveAt!! > System.currentTimeMillis() / 1000)
        assertFalse(view.binding.llGetFreePro.isEnabled)
        assertEquals(View.VISIBLE, view.binding.tvFreeProDaysCountdown.visibility)

        val viewModel = host.getViewModel<DatingUserProfileViewModel>()
        viewModel.getFreeVip()
        waitFor("second claim answered") { viewModel.freeVipResult.value is ChatState.Error }
    }
}

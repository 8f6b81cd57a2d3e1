/*
 * Checks that the dating sign-up server's refusal reaches the user as a toast while the
 * registration screen stays open. hostUser starts the app against this test's server, signs a host
 * user up through AccountViewModel, and returns the userId held by DatingStore. The test then asks
 * the activity's own view model to sign up with an empty name, waits for a toast, and checks its
 * text.
 */
package com.obtefen.desla.mvvm.view.registration

import app.account.AccountViewModel
import app.model.SocialProvider
import app.model.Gender
import app.dating3.DatingAccountViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.shadows.ShadowToast
import chat.startApp
import chat.waitFor
import dating.DatingStore
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer
import state.ChatState

/** A refused sign-up (the wizard from the launcher, with its photos: LoginFlowTest). */
@RunWith(RobolectricTestRunner::class)
class DatingRegistrationActivityTest {
    /**
     * Each test gets its own server. Because startApp runs inside hostUser, tearDown only has to
     * stop the server and Koin.
     */
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /** The app started and a host user signed in (who has no dating account yet). */
    private fun hostUser(): String {
        startApp(server)
        val host = GlobalContext.get().get<AccountViewModel>()
        host.signUp(ReplacementServer.facebookToken("amy"), SocialProvider.Facebook)
        // The userId is read only after sign-up succeeds, which is when the store is expected to
        // hold it.
        waitFor("host sign-up") { host.signUpLiveData.value is ChatState.Success }
        return GlobalContext.get().get<DatingStore>().userId
    }

    @Test
    fun refusedSignUpShowsItsText() {
        val hostId = hostUser()
        val activity = Robolectric.buildActivity(DatingRegistrationActivity::class.java).setup().get()
        // The empty name is what the server refuses, and the view model belongs to the activity,
        // so its error reaches that screen.
        activity.getViewModel<DatingAccountViewModel>().signUp(hostId, "", Gender.Female, 631152000L, emptyList(), emptyList(), null, null, null, null)
        waitFor("error") { ShadowToast.getTextOfLatestToast() != null }
        // The toast carries the server's error key "name_required".
        assertTrue(ShadowToast.getTextOfLatestToast().contains("name_required"))
        assertFalse(activity.isFinishing)
    }
}

/*
 * Covers two flows: logging out from the profile's settings dialog, and the screen that opens a
 * web page in a Custom Tab. The logout test signs up a host account and then a dating account
 * through the Koin view models, confirms logout in the dialog, stops the server, and runs the
 * started LogoutActivity. It then expects the landing screen next, with the user, the dating
 * session and the token, and both repositories emptied. The web test marks the Custom Tabs service
 * as unbindable, starts the screen with a url, and checks the VIEW intent it launches and that a
 * returned result closes it.
 */
package com.obtefen.desla.mvvm.view.profile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.test.core.app.ApplicationProvider
import app.account.AccountViewModel
import app.dating.ui.CommonDialog
import app.dating3.DatingAccountViewModel
import app.dating4.DatingRepository
import app.model.Gender
import app.model.SocialProvider
import app.user.UserInfoStore
import chat.startApp
import chat.waitFor
import com.obtefen.spacexl.mvvm.view.logout.LogoutActivity
import com.torletia.base.mvvm.view.chrome.ChromeCustomTabActivity
import dating.DatingStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.server.ReplacementServer
import state.ChatState
import user.storage.UserRepository

/** Settings and logout, and the in-app web page. */
@RunWith(RobolectricTestRunner::class)
class MyDatingSettingsTest {
    /**
     * Each test gets its own server. tearDown stops it, and the logout test also stops it earlier.
     */
    private val server = ReplacementServer().start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        startApp(server)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /** Settings -> logout -> confirm clears the user, the dating session and both stores without the server, then starts over. */
    @Test
    fun logoutClearsEverythingAndStartsOver() {
        val koin = GlobalContext.get()
        val host = koin.get<AccountViewModel>()
        host.signUp(ReplacementServer.facebookToken("amy"), SocialProvider.Facebook)
        waitFor("host") { host.signUpLiveData.value is ChatState.Success }
        // The host's id from the sign-up response is what the dating sign-up below is tied to.
        val hostId = (host.signUpLiveData.value as ChatState.Success).data.data!!.userId!!
        val dating = koin.get<DatingAccountViewModel>()
        dating.signUp(hostId, "Amy", Gender.Female, 631152000L, emptyList(), emptyList(), null, null, null, null)
        waitFor("dating") { dating.signupResult.value is ChatState.Success }
        val store = koin.get<DatingStore>()
        // Logout must empty this profile, so the test first confirms that sign-up filled it.
        assertNotNull(store.userProfile)

        val profile = Robolectric.buildActivity(MyDatingProfileActivity::class.java).setup().get()
        profile.binding.ivSettings.performClick()
        idle()
        // Logout goes through a confirmation CommonDialog, which must be the only one shown, and
        // its positive button is what starts the logout.
        profile.datingSettingsDialog.binding.llLogout.performClick()
        idle()
        profile.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().binding.tvPositive.performClick()
        idle()
        // The server stops before LogoutActivity runs, so everything checked below must be cleared
        // without a server reply.
        server.stop()
        val logout = shadowOf(app).nextStartedActivity
        // Confirming starts LogoutActivity through the application context, and that intent is
        // then used to build the screen.
        assertEquals(LogoutActivity::class.java.name, logout.component!!.className)
        val screen = Robolectric.buildActivity(LogoutActivity::class.java, logout).setup().get()
        waitFor("logged out") { screen.isFinishing }

        // After the logout screen finishes, the next activity started is the landing screen, which
        // is named here by its class name.
        assertEquals("com.obtefen.spacexl.mvvm.view.landing.LandingActivity", shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(koin.get<UserInfoStore>().userInfo)
        assertNull(store.session)
        assertEquals("", store.authToken)
        assertNull(koin.get<UserRepository>().userDetailInfo)
        assertNull(koin.get<DatingRepository>().datingUserInfo)
    }

    /** The page opens in a Custom Tab for the url the screen is started with; the screen closes when the tab returns. */
    @Test
    fun webPageOpensInCustomTab() {
        val url = "https://example.org/terms"
        // No Chrome here: binding its Custom Tabs service fails, so there is no warm-up (the tab opens anyway).
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        val intent = Intent(app, ChromeCustomTabActivity::class.java).putExtra("intent_url", url)
        val screen = Robolectric.buildActivity(ChromeCustomTabActivity::class.java, intent).setup().get()
        // The Custom Tab is started for a result, so its intent can be inspected and answered.
        val tab = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, tab.intent.action)
        assertEquals(Uri.parse(url), tab.intent.data)
        // Even with no service bound, the intent carries the Custom Tabs session extra.
        assertTrue(tab.intent.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        // A cancelled result with no data stands for the tab returning, and it alone makes the
        // screen finish.
        shadowOf(screen).receiveResult(tab.intent, Activity.RESULT_CANCELED, null)
        assertTrue(screen.isFinishing)
    }

    /**
     * Runs every task queued on the main looper, so the posted work from each click completes
     * before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

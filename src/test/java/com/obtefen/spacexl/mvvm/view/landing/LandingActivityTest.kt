package com.obtefen.spacexl.mvvm.view.landing

import android.content.Intent
import app.account.AccountViewModel
import app.api.ApiManager
import app.headers.AuthManager
import app.model.SocialProvider
import chat.dater
import chat.onIo
import chat.next
import chat.startApp
import chat.waitFor
import com.obtefen.spacexl.constants.Constants
import com.torletia.base.mvvm.model.data.verify.VerifyEmailReqBody
import com.torletia.base.mvvm.model.data.verify.VerifyMyCodeReqBody
import navigation.ActivityNavigator
import navigation.DatingNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer
import state.ChatState

/** A host account [name] whose company email is verified (review passed), with a dating profile; returns (token, dating user id). */
internal fun ReplacementServer.passedDater(name: String): Pair<String, String> {
    val (token, id) = dater(name)
    // The verification goes through the app's own ApiManager, headers and FAQ URL, so it reaches
    // the same server the app talks to.
    onIo {
        val koin = GlobalContext.get()
        val api = koin.get<ApiManager>().getAccountApi()
        val url = koin.get<Constants>().getFaqUrl()
        val headers = koin.get<AuthManager>().getHeaders(token)
        api.verifyEmail(url, headers, VerifyEmailReqBody("$name@hospital.example"))
        // The code is read back from the server, so verifyEmail must run first to have one sent.
        api.verifyMyCode(url, headers, VerifyMyCodeReqBody(lastEmailCode("$name@hospital.example")))
    }
    return token to id
}

/**
 * A phone with a stored, reviewed host account skips the login: the host account is fetched
 * again, the dating login follows, and the dating home opens, or the chatroom a
 * notification names.
 */
@RunWith(RobolectricTestRunner::class)
class LandingActivityTest {
    /**
     * Port 0 takes any free port, so parallel test classes do not collide.
     */
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * Returns the intent the landing screen started once it was set up, not the landing activity.
     */
    private fun land(intent: Intent): Intent = Robolectric.buildActivity(LandingActivity::class.java, intent).setup().get().next()

    @Test
    fun storedAccountOpensTheDatingHomeOrTheNotifiedChat() {
        val app = startApp(server)
        server.passedDater("lena")
        // The phone signed in before: the host login stored the account.
        val account = GlobalContext.get().get<AccountViewModel>()
        account.login(ReplacementServer.facebookToken("lena"), SocialProvider.Facebook)
        // The account must be stored before landing opens, or landing would show the login
        // instead.
        waitFor("host login") { account.loginLiveData.value is ChatState.Success }

        val landing = Intent(app, LandingActivity::class.java)
        assertEquals(DatingNavigator.DATING_MAIN, land(landing).component?.className)

        // Intent(landing) copies the plain launch intent. The notification extras must come back
        // under intent_dating_chat_id.
        val chat = land(Intent(landing).putExtra("event", "desla_new_message").putExtra("desla_chat_id", "c7"))
        assertEquals(ActivityNavigator.DATING_CHATROOM, chat.component?.className)
        assertEquals("c7", chat.getStringExtra("intent_dating_chat_id"))
    }
}

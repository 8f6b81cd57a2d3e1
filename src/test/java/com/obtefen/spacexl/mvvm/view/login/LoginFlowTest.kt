package com.obtefen.spacexl.mvvm.view.login

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.login.LoginFragment
import base.UserSession
import chat.startApp
import chat.waitFor
import com.obtefen.spacexl.R
import com.obtefen.spacexl.constants.Constants
import com.obtefen.spacexl.mvvm.view.landing.passedDater
import dating.DatingStore
import login.verify.LoginVerifyCodeFragment
import login.verify.LoginVerifyEmailFragment
import navigation.ChatUtils
import navigation.DatingNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.account.AccountViewModel
import login.verify.UiState
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.server.ReplacementServer
import java.time.Duration

/**
 * J05-J08 on LoginActivity as the app shows it, with the Facebook sign-in stand-in and the server
 * replacement: login, sign-up of an unknown account, company email verification, the storage key.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val server = ReplacementServer().start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val started = mutableListOf<String>()

    @Before
    fun setUp() {
        UserSession.clear()
        startApp(server)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
        System.clearProperty("stubs.facebook.account")
    }

    private fun openLogin(): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { activity ->
            waitFor("login page") { page<LoginFragment>(activity).isVisible }
        }

    private inline fun <reified F : Fragment> page(activity: LoginActivity): F =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().single()

    private fun <V : View> LoginActivity.view(page: Fragment, id: Int): V = page.requireView().findViewById<V>(id)!!

    /** The Facebook button, then the sign-in activity answers OK as the account [name]. */
    private fun facebookLogin(activity: LoginActivity, name: String) {
        System.setProperty("stubs.facebook.account", name)
        activity.view<View>(page<LoginFragment>(activity), R.id.llFacebookLogin).performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.facebook.FacebookActivity", signIn.intent.component?.className)
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null)
    }

    private fun startedScreens(activity: LoginActivity): List<String> {
        while (true) {
            val intent: Intent = shadowOf(activity).nextStartedActivity ?: return started
            intent.component?.className?.let { started += it }
        }
    }

    @Test
    fun unknownAccountSignsUpSendsItsPushTokenAndIsAskedForItsCompanyEmail() {
        val activity = openLogin()
        facebookLogin(activity, "nina")

        // J06: H1 answered 404, so the same token signed up (H2) and the push token went out (H3p).
        waitFor("email page") { page<LoginVerifyEmailFragment>(activity).isVisible }
        val user = UserSession.getUserDetail()!!
        assertNotNull(server.pushTokens(user.token!!)[0])
        assertTrue(page<LoginFragment>(activity).isHidden)

        // Back on the email page signs the new account out: the login page again.
        activity.view<View>(page<LoginVerifyEmailFragment>(activity), R.id.ivBack).performClick()
        waitFor("login page") { page<LoginFragment>(activity).isVisible }
        assertEquals(null, UserSession.getUserDetail())
    }

    @Test
    fun companyEmailIsVerifiedWithItsCode() {
        val activity = openLogin()
        facebookLogin(activity, "olga")
        waitFor("email page") { page<LoginVerifyEmailFragment>(activity).isVisible }
        val email = page<LoginVerifyEmailFragment>(activity)
        fun send(address: String) {
            // The button takes one click a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.view<EditText>(email, R.id.etEmail).setText(address)
            activity.view<View>(email, R.id.tvBtnNext).performClick()
        }
        val error = activity.view<TextView>(email, R.id.tvVerifyErrorMessage)

        send("olga@unknown.example")
        waitFor("unknown company") { error.isShown }
        assertEquals(app.getString(R.string.login_verify_result_email_company_not_found), error.text.toString())
        assertTrue(activity.view<View>(email, R.id.tvContactUs).isShown)

        send("olga.example")
        waitFor("malformed") { error.text.toString() == app.getString(R.string.login_verify_result_email_format_error) }
        assertTrue(!activity.view<View>(email, R.id.llButtonArea).isShown)

        send("olga@hospital.example")
        val code = page<LoginVerifyCodeFragment>(activity)
        waitFor("code page") { code.isVisible }
        assertEquals("Example Hospital", activity.view<TextView>(code, R.id.tvCompanyName).text.toString())
        val boxes = listOf(R.id.etCodeOne, R.id.etCodeTwo, R.id.etCodeThree, R.id.etCodeFour, R.id.etCodeFive, R.id.etCodeSix)
            .map { activity.view<EditText>(code, it) }
        fun enter(digits: String) = boxes.zip(digits.toList()).forEach { (box, digit) -> box.setText(digit.toString()) }
        val right = server.lastEmailCode("olga@hospital.example")

        enter(if (right == "000000") "111111" else "000000")
        // The refusal, with the text the page shows, reaches the code page's state.
        val account = activity.getViewModel<AccountViewModel>()
        waitFor("wrong code") { account.verifyResult.value is UiState.Error }
        assertEquals(app.getString(R.string.login_verify_result_wrong_verify_code), (account.verifyResult.value as UiState.Error).message)
        assertTrue(code.isVisible)

        // The right code passes the review; the host account has no dating account yet, so the
        // dating module starts at its verification.
        enter(right!!)
        waitFor("dating verification") { ChatUtils.DATING_VERIFY in startedScreens(activity) }
        assertEquals(UserSession.getUserDetail()!!.userId, GlobalContext.get().get<DatingStore>().userID)
    }

    @Test
    fun passedAccountWithADatingProfileOpensTheDatingHome() {
        server.passedDater("pia")
        // Nobody is signed in on the phone yet.
        GlobalContext.get().get<DatingStore>().apply { authToken = ""; cachedToken = "" }
        val activity = openLogin()
        facebookLogin(activity, "pia")
        waitFor("dating home") { DatingNavigator.DATING_MAIN in startedScreens(activity) }
    }

    @Test
    fun termsOfUseCopiesTheStorageKey() {
        val activity = openLogin()
        activity.view<View>(page<LoginFragment>(activity), R.id.tvTermsOfUse).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(GlobalContext.get().get<Constants>().getStorageKey(), clip.getItemAt(0).text.toString())
    }
}

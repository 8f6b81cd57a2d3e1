package com.obtefen.spacexl.mvvm.view.login

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.ViewGroup
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.login.LoginFragment
import app.dating3.DatingAccountViewModel
import base.UserSession
import chat.ui.DatingChatListFragment
import com.obtefen.desla.mvvm.view.main.DatingMainActivity
import com.obtefen.desla.mvvm.view.registration.DatingRegistrationActivity
import com.obtefen.desla.mvvm.view.verify.DatingVerifyCharacterActivity
import com.obtefen.spacexl.mvvm.view.landing.LandingActivity
import chat.startApp
import chat.tappable
import chat.waitFor
import com.obtefen.spacexl.R
import com.obtefen.spacexl.constants.Constants
import com.obtefen.spacexl.mvvm.view.landing.passedDater
import dating.DatingStore
import login.verify.LoginVerifyCodeFragment
import login.verify.LoginVerifyEmailFragment
import navigation.DatingNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import replacement.server.ReplacementServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import java.time.Duration

/**
 * The login steps on LoginActivity as the app shows it, with the Facebook sign-in stand-in and the server
 * replacement: login, sign-up of an unknown account, company email verification, the storage key;
 * and a new user from the launcher through both verifications and the wizard to the dating home.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val server = ReplacementServer().start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()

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

    private fun <V : View> Activity.view(page: Fragment, id: Int): V = page.requireView().findViewById<V>(id)!!

    /** The Facebook button, then the sign-in activity answers OK as the account [name]. */
    private fun facebookLogin(activity: LoginActivity, name: String) {
        System.setProperty("stubs.facebook.account", name)
        activity.view<View>(page<LoginFragment>(activity), R.id.llFacebookLogin).tappable().performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.facebook.FacebookActivity", signIn.intent.component?.className)
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null)
    }

    /** The screen named [name] once the app started it. */
    private fun started(name: String): Intent {
        var intent: Intent? = null
        waitFor(name) { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == name }?.also { intent = it } != null }
        return intent!!
    }

    /** The screen of type [A] the app started, set up from the started intent. */
    private inline fun <reified A : Activity> follow(): A = Robolectric.buildActivity(A::class.java, started(A::class.java.name)).setup().get()

    /** Types [digits] into the six boxes of a code page, each a box on screen. */
    private fun Activity.enter(page: Fragment, digits: String) =
        listOf(R.id.etCodeOne, R.id.etCodeTwo, R.id.etCodeThree, R.id.etCodeFour, R.id.etCodeFive, R.id.etCodeSix)
            .zip(digits.toList()).forEach { (id, digit) -> view<EditText>(page, id).tappable().setText(digit.toString()) }

    @Test
    fun unknownAccountSignsUpSendsItsPushTokenAndIsAskedForItsCompanyEmail() {
        val activity = openLogin()
        facebookLogin(activity, "nina")

        // The host login answered 404, so the same token signed up and the push token went out.
        waitFor("email page") { page<LoginVerifyEmailFragment>(activity).isVisible }
        val user = UserSession.getUserDetail()!!
        assertNotNull(server.pushTokens(user.token!!)[0])
        assertTrue(page<LoginFragment>(activity).isHidden)

        // Back on the email page signs the new account out: the login page again.
        activity.view<View>(page<LoginVerifyEmailFragment>(activity), R.id.ivBack).performClick()
        waitFor("login page") { page<LoginFragment>(activity).isVisible }
        assertEquals(null, UserSession.getUserDetail())
    }

    /**
     * A new user from the launcher: the host company email and code, then the dating one, where an
     * unknown company opens the change/contact section and a wrong code shows why, the wizard
     * with two photos seen in their slots, and the dating home; the dating
     * profile carries the company verified on the dating screen.
     */
    @Test
    fun newUserIsVerifiedTwiceSignsUpAndLandsOnTheDatingHome() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app) // as androidx.startup's WorkManagerInitializer
        Robolectric.buildActivity(LandingActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val activity = follow<LoginActivity>()
        waitFor("login page") { page<LoginFragment>(activity).isVisible }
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
        // With the company logo shown, the name and the code boxes stay on the page.
        waitFor("company logo") { activity.view<ImageView>(code, R.id.ivCompanyImage).drawable != null }
        activity.view<View>(code, R.id.tvCompanyName).tappable()
        val right = server.lastEmailCode("olga@hospital.example")!!

        activity.enter(code, if (right == "000000") "111111" else "000000")
        // The refusal, with the text the page shows, reaches the code page's state.
        val account = activity.getViewModel<AccountViewModel>()
        waitFor("wrong code") { account.verifyResult.value is UiState.Error }
        assertEquals(app.getString(R.string.login_verify_result_wrong_verify_code), (account.verifyResult.value as UiState.Error).message)
        assertTrue(code.isVisible)

        // One backspace in the fourth box takes back the third digit alone: the key goes down in
        // the fourth box and comes up in the third, where focus has moved.
        activity.enter(code, right.take(3))
        val boxes = listOf(R.id.etCodeOne, R.id.etCodeTwo, R.id.etCodeThree, R.id.etCodeFour).map { activity.view<EditText>(code, it) }
        val del = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        boxes[3].dispatchKeyEvent(del)
        boxes[2].dispatchKeyEvent(KeyEvent.changeAction(del, KeyEvent.ACTION_UP))
        assertEquals(listOf(right.take(1), right.substring(1, 2), "", ""), boxes.map { it.text.toString() })

        // The right code passes the review; the host account has no dating account yet, so the
        // dating module starts at its verification.
        activity.enter(code, right)
        val verify = follow<DatingVerifyCharacterActivity>()
        val store = GlobalContext.get().get<DatingStore>()
        assertEquals(UserSession.getUserDetail()!!.userId, store.userID)

        // An address of no known company opens the change-company / contact section, which is hidden until then;
        // change company closes it again.
        fun datingSend(address: String) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            verify.view<EditText>(verify.verifyEmailFragment, R.id.etEmail).setText(address)
            verify.view<View>(verify.verifyEmailFragment, R.id.tvBtnNext).tappable().performClick()
        }
        val section = verify.view<View>(verify.verifyEmailFragment, R.id.llVerifyErrorSection)
        assertFalse(verify.view<View>(verify.verifyEmailFragment, R.id.tvChangeCompany).isShown)
        datingSend("olga@nowhere.example")
        waitFor("company not found") { section.isShown }
        verify.view<View>(verify.verifyEmailFragment, R.id.tvContactUs).tappable()
        verify.view<View>(verify.verifyEmailFragment, R.id.tvChangeCompany).tappable().performClick()
        assertFalse(section.isShown)
        // A second refusal shows its message once, not once per earlier refusal.
        val toasts = ShadowToast.shownToastCount()
        datingSend("olga@nowhere.example")
        waitFor("company not found again") { section.isShown }
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        verify.view<View>(verify.verifyEmailFragment, R.id.tvChangeCompany).tappable().performClick()
        datingSend("olga@software.example")
        waitFor("dating code page") { verify.verifyCodeFragment.isVisible }
        val datingRight = server.lastEmailCode("olga@software.example")!!
        verify.enter(verify.verifyCodeFragment, if (datingRight == "000000") "111111" else "000000")
        val reason = verify.view<TextView>(verify.verifyCodeFragment, R.id.tvVerifyErrorMessage)
        waitFor("dating wrong code") { reason.isShown }
        assertEquals(app.getString(R.string.login_verify_result_wrong_verify_code), reason.text.toString())
        verify.enter(verify.verifyCodeFragment, datingRight)

        val wizard = follow<DatingRegistrationActivity>()
        assertTrue(verify.isFinishing)
        fun shown(id: Int): View = wizard.findViewById<ViewGroup>(R.id.fragmentContainerView)!!.let { c ->
            (0 until c.childCount).map { c.getChildAt(it)!! }.first { it.visibility == View.VISIBLE }.findViewById<View>(id)!!
        }
        fun next() {
            // Each step shows its Back as a picture and its Next as a word.
            assertNotNull((shown(R.id.ivBack) as ImageView).drawable)
            assertTrue((shown(R.id.tvBtnNext) as TextView).text.isNotBlank())
            shown(R.id.tvBtnNext).performClick(); shadowOf(Looper.getMainLooper()).idle()
        }
        (shown(R.id.etName) as EditText).setText("Olga"); next()
        (shown(R.id.etBirthDate) as EditText).setText("1995/06/15"); next()
        shown(R.id.tvFemale).performClick(); next()
        val tags = shown(R.id.flexboxLayout) as ViewGroup
        (0 until 8).forEach { tags.getChildAt(it).performClick() }
        assertFalse("eight tags are refused", shown(R.id.tvBtnNext).isEnabled)
        tags.getChildAt(8).performClick()
        next()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val image = File(app.cacheDir, "pick.png").apply { ImageIO.write(BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "png", this) }
        val photos = wizard.getViewModel<DatingAccountViewModel>()
        shown(R.id.ivUploadHobbyPhoto).tappable() // an empty slot's add mark
        for ((ids, uploaded) in listOf(listOf(R.id.clWorkPhoto, R.id.ivWorkPhoto, R.id.ivUploadWorkPhoto) to { photos.workPhoto },
                listOf(R.id.clDailyPhoto, R.id.ivDailyPhoto, R.id.ivUploadDailyPhoto) to { photos.dailyPhoto })) {
            val (slot, photo, mark) = ids.map { shown(it) }
            slot.tappable().performClick()
            val picker = shadowOf(wizard).nextStartedActivityForResult
            shadowOf(wizard).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
            waitFor("upload") { uploaded() != null }
            // The picked photo shows in its slot, with the slot's mark a small badge on it.
            waitFor("photo in its slot") { (photo as ImageView).drawable != null }
            assertTrue(photo.tappable().width > 2 * mark.tappable().width)
        }
        next()

        val home = follow<DatingMainActivity>()
        assertTrue(home.supportFragmentManager.fragments.any { it is DatingChatListFragment })
        val profile = store.userProfile!! // the server's answer to the sign-up
        assertEquals("Olga", profile.name)
        assertEquals(9, profile.selfTags!!.size)
        assertTrue(profile.workPhoto!!.endsWith(".png") && profile.dailyPhoto!!.endsWith(".png"))
        assertEquals("co-software", profile.character!!.companyId)
    }

    @Test
    fun passedAccountWithADatingProfileOpensTheDatingHome() {
        server.passedDater("pia")
        // Nobody is signed in on the phone yet.
        GlobalContext.get().get<DatingStore>().apply { authToken = ""; cachedToken = "" }
        val activity = openLogin()
        facebookLogin(activity, "pia")
        started(DatingNavigator.DATING_MAIN)
    }

    @Test
    fun termsOfUseCopiesTheStorageKey() {
        val activity = openLogin()
        activity.view<View>(page<LoginFragment>(activity), R.id.tvTermsOfUse).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(GlobalContext.get().get<Constants>().getStorageKey(), clip.getItemAt(0).text.toString())
    }
}

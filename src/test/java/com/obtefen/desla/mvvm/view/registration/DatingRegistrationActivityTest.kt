package com.obtefen.desla.mvvm.view.registration

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.account.AccountViewModel
import app.model.SocialProvider
import app.model.Gender
import app.dating3.DatingAccountViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.shadows.ShadowToast
import chat.startApp
import chat.tappable
import chat.waitFor
import com.obtefen.spacexl.R
import dating.DatingStore
import navigation.DatingNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.io.File

/**
 * J10 the registration wizard (name, birth date, gender, nine self tags, a photo; sign-up P1/D7)
 * and J11 the photo picked on its last step, copied and uploaded (D17), then signed up by its file name.
 */
@RunWith(RobolectricTestRunner::class)
class DatingRegistrationActivityTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The app started and a host user signed in (who has no dating account yet). */
    private fun hostUser(): String {
        startApp(server)
        val host = GlobalContext.get().get<AccountViewModel>()
        host.signUp(ReplacementServer.facebookToken("amy"), SocialProvider.Facebook)
        waitFor("host sign-up") { host.signUpLiveData.value is ChatState.Success }
        return GlobalContext.get().get<DatingStore>().userId
    }

    @Test
    fun refusedSignUpShowsItsText() {
        val hostId = hostUser()
        val activity = Robolectric.buildActivity(DatingRegistrationActivity::class.java).setup().get()
        activity.getViewModel<DatingAccountViewModel>().signUp(hostId, "", Gender.Female, 631152000L, emptyList(), emptyList(), null, null, null, null)
        waitFor("error") { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("name_required"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun newUserGoesThroughEveryStepAndLandsOnTheDatingHome() {
        hostUser()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

        val activity = Robolectric.buildActivity(DatingRegistrationActivity::class.java).setup().get()
        fun shown(id: Int): View = activity.findViewById<ViewGroup>(R.id.fragmentContainerView)!!.let { c ->
            (0 until c.childCount).map { c.getChildAt(it)!! }.first { it.visibility == View.VISIBLE }.findViewById<View>(id)!!
        }
        fun next() {
            // Each step shows its Back as a picture and its Next as a word.
            assertNotNull((shown(R.id.ivBack) as ImageView).drawable)
            assertTrue((shown(R.id.tvBtnNext) as TextView).text.isNotBlank())
            shown(R.id.tvBtnNext).performClick(); shadowOf(Looper.getMainLooper()).idle()
        }

        (shown(R.id.etName) as EditText).setText("Amy"); next()
        (shown(R.id.etBirthDate) as EditText).setText("1995/06/15"); next()
        shown(R.id.tvFemale).performClick(); next()
        val tags = shown(R.id.flexboxLayout) as ViewGroup
        (0 until 8).forEach { tags.getChildAt(it).performClick() }
        assertFalse("eight tags are refused", shown(R.id.tvBtnNext).isEnabled)
        tags.getChildAt(8).performClick()
        assertTrue(shown(R.id.tvBtnNext).isEnabled)
        next()

        val image = File(app.cacheDir, "pick.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertFalse(shown(R.id.tvBtnNext).isEnabled)
        shown(R.id.clWorkPhoto).tappable().performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitFor("upload") { shown(R.id.tvBtnNext).isEnabled }
        next()

        waitFor("home") { generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == DatingNavigator.DATING_MAIN } }
        val profile = GlobalContext.get().get<DatingStore>().userProfile!!
        assertEquals("Amy", profile.name)
        assertEquals(9, profile.selfTags!!.size)
        assertTrue(profile.workPhoto!!.endsWith(".png"))
    }
}

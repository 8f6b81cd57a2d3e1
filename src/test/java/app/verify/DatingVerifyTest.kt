package app.verify

import android.os.Looper
import android.view.View
import app.dating.ui.DatingCharacterListDialog
import chat.startApp
import chat.waitFor
import com.obtefen.desla.databinding.DialogDatingCharacterListBinding
import com.obtefen.desla.databinding.FragmentDatingVerifyCodeBinding
import com.obtefen.desla.databinding.FragmentDatingVerifyEmailBinding
import com.obtefen.desla.mvvm.view.verify.DatingVerifyCharacterActivity
import com.obtefen.spacexl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import replacement.server.ReplacementServer

/** J09 company-email verification (D13 with its refusal text, D14) and J12 the company list (D12) on the verify screen. */
@RunWith(RobolectricTestRunner::class)
class DatingVerifyTest {
    private val server = ReplacementServer().start(0)
    private val controller by lazy { Robolectric.buildActivity(DatingVerifyCharacterActivity::class.java).setup() }
    private val email by lazy { FragmentDatingVerifyEmailBinding.bind(controller.get().verifyEmailFragment.requireView()) }

    @Before
    fun setUp() {
        startApp(server)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun emailCodeIsSentAndCheckedAndAWrongCodeShowsWhy() {
        // An address of no known company: its reason's text matches, so the change-company / contact section opens.
        email.etEmail.setText("amy@nowhere.example")
        email.tvBtnNext.performClick()
        waitFor("company not found") { email.llVerifyErrorSection.visibility == View.VISIBLE }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click throttle
        email.etEmail.setText("amy@hospital.example")
        email.tvBtnNext.performClick()
        val codeStep = controller.get().verifyCodeFragment
        waitFor("code step") { !codeStep.isHidden }
        val code = FragmentDatingVerifyCodeBinding.bind(codeStep.requireView())
        val fields = listOf(code.etCodeOne, code.etCodeTwo, code.etCodeThree, code.etCodeFour, code.etCodeFive, code.etCodeSix)

        "000000".forEachIndexed { i, c -> fields[i].setText(c.toString()) }
        waitFor("error") { code.tvVerifyErrorMessage.visibility == View.VISIBLE }
        assertEquals(controller.get().getString(R.string.login_verify_result_verify_error_nil), code.tvVerifyErrorMessage.text.toString())

        server.lastEmailCode("amy@hospital.example").forEachIndexed { i, c -> fields[i].setText(c.toString()) }
        waitFor("verified") { controller.get().isFinishing }
    }

    @Test
    fun companyListShowsEveryCompany() {
        email.llCharacterList.performClick()
        var list: DialogDatingCharacterListBinding? = null
        waitFor("company list") {
            val dialog = controller.get().verifyEmailFragment.childFragmentManager.fragments
                .filterIsInstance<DatingCharacterListDialog>().firstOrNull()
            list = dialog?.binding
            (list?.rvCharacter?.adapter?.itemCount ?: 0) > 0
        }
        assertEquals(6, list!!.rvCharacter.adapter!!.itemCount)
    }
}

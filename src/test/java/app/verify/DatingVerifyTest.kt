package app.verify

import android.view.View
import app.dating.ui.DatingCharacterListDialog
import chat.startApp
import chat.waitFor
import com.obtefen.desla.databinding.DialogDatingCharacterListBinding
import com.obtefen.desla.databinding.HolderDatingCharacterListItemBinding
import com.obtefen.desla.databinding.FragmentDatingVerifyEmailBinding
import com.obtefen.desla.mvvm.view.verify.DatingVerifyCharacterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer

/** J09 company-email verification (D13 with its refusal text) and J12 the company list (D12) on the verify screen. */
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
    fun addressOfNoKnownCompanyOpensTheChangeAndContactSection() {
        // Its reason's text matches, so the change-company / contact section opens (the code step: LoginFlowTest).
        email.etEmail.setText("amy@nowhere.example")
        email.tvBtnNext.performClick()
        waitFor("company not found") { email.llVerifyErrorSection.visibility == View.VISIBLE }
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
        val domains = HolderDatingCharacterListItemBinding.bind(list!!.rvCharacter.getChildAt(0)).tvCharacterEmailDomain
        assertEquals("@hospital.example\n@staff.hospital.example", domains.text.toString())
    }
}

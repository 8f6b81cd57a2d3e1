/*
 * Opens the verify activity against a replacement server and taps the company row of its email
 * fragment. It then polls until the company list dialog, a child of that fragment, has rows. It
 * expects six companies, with the first row showing two email domains on separate lines.
 */
package app.verify

import app.dating.ui.DatingCharacterListDialog
import chat.startApp
import chat.tappable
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

/** The company list on the verify screen (the address refused and the code: LoginFlowTest from the launcher). */
@RunWith(RobolectricTestRunner::class)
class DatingVerifyTest {
    private val server = ReplacementServer().start(0)
    /**
     * Lazy, so the activity is built only after setUp has pointed the app at the server and
     * started Koin.
     */
    private val controller by lazy { Robolectric.buildActivity(DatingVerifyCharacterActivity::class.java).setup() }
    private val email by lazy { FragmentDatingVerifyEmailBinding.bind(controller.get().verifyEmailFragment.requireView()) }

    @Before
    fun setUp() {
        startApp(server)
    }

    @After
    fun tearDown() {
        server.stop()
        // Clears the Koin container that this test's startApp made.
        stopKoin()
    }

    @Test
    fun companyListShowsEveryCompany() {
        // tappable fails unless the row is laid out with a size and visible in the window.
        email.llCharacterList.tappable().performClick()
        var list: DialogDatingCharacterListBinding? = null
        // The dialog and its adapter fill in asynchronously. The block is true once the adapter
        // has any item, and waitFor idles the main looper for up to ten seconds meanwhile.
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

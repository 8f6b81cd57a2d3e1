/*
 * One test signs up a host account and then a dating profile through the Koin view models against
 * the replacement server. It opens the edit screen at its birth-date section, types a date and
 * checks the stored birthday. The other test calls the date parser directly with badly ordered,
 * impossible, future and epoch input.
 */
package com.obtefen.desla.mvvm.view.profile

import chat.await
import chat.idle
import chat.startApp
import chat.until
import android.content.Intent
import app.account.AccountViewModel
import app.dating3.DatingAccountViewModel
import app.model.Gender
import app.model.SocialProvider
import com.obtefen.desla.databinding.FragmentDatingRegistrationBirthDateItemBinding
import dating.DatingStore
import dating2.DatingUserUtilsKt
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import register.DatingBirthDateFragment
import replacement.server.ReplacementServer
import state.ChatState

/** Editing the birth date (the birth-date step in editing mode) saves it and closes the screen. */
@RunWith(RobolectricTestRunner::class)
class EditMyDatingProfileActivityTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun newBirthDateIsSavedAndTheScreenCloses() {
        val app = startApp(server)
        val koin = GlobalContext.get()
        val host = koin.get<AccountViewModel>()
        host.signUp(ReplacementServer.facebookToken("amy"), SocialProvider.Facebook)
        // The dating sign-up needs the host user id, so the host result is awaited and unwrapped
        // first.
        val hostId = (host.signUpLiveData.await() as ChatState.Success).data.data!!.userId!!
        val dating = koin.get<DatingAccountViewModel>()
        // The edit below replaces the birthday passed here, so only the later value is checked.
        dating.signUp(hostId, "Amy", Gender.Female, 631152000L, emptyList(), emptyList(), null, null, null, null)
        dating.signupResult.await()

        val intent = Intent(app, EditMyDatingProfileActivity::class.java)
            .putExtra("intent_section", EditMyDatingProfileActivity.EditSection.BirthDate)
        val controller = Robolectric.buildActivity(EditMyDatingProfileActivity::class.java, intent).setup()
        val step = controller.get().supportFragmentManager.fragments.filterIsInstance<DatingBirthDateFragment>().single()
        val form = FragmentDatingRegistrationBirthDateItemBinding.bind(step.requireView())
        // The date is typed as year/month/day, the only order the parser accepts.
        form.etBirthDate.setText("1995/06/15")
        idle()
        form.tvBtnNext.performClick()
        // The check waits until the screen finishes, so the stored birthday is read after the
        // save.
        until { controller.get().isFinishing }

        assertTrue(controller.get().isFinishing)
        // The expected value is midnight of 15 June 1995 in the app's zone, as epoch seconds.
        val expected = LocalDate.of(1995, 6, 15).atStartOfDay(DatingUserUtilsKt.getZoneId()).toEpochSecond()
        assertEquals(expected, koin.get<DatingStore>().userProfile!!.birthday)
    }

    @Test
    fun birthDateStepTakesOnlyPastDaysTypedAsYearMonthDay() {
        // Day-first order gives null.
        assertEquals(null, DatingBirthDateFragment.parseBirthDate("15/06/1995"))
        // February 30 is well formed but does not exist, so it also gives null.
        assertEquals(null, DatingBirthDateFragment.parseBirthDate("1995/02/30"))
        // A date two days ahead, with its dashes turned into slashes, is in the accepted format,
        // so only the past-days rule can refuse it.
        assertEquals(null, DatingBirthDateFragment.parseBirthDate(LocalDate.now().plusDays(2).toString().replace('-', '/')))
        // 1970/01/01 parses to midnight in the app's zone, and adding that zone's offset at the
        // epoch brings it back to 0. At UTC+8, for example, -28800 plus 28800 gives 0.
        assertEquals(0L, DatingBirthDateFragment.parseBirthDate("1970/01/01")!! + DatingUserUtilsKt.getZoneId().rules.getOffset(java.time.Instant.EPOCH).totalSeconds)
    }
}

package app.dating

import chat.await
import chat.dater
import chat.launch
import chat.next
import chat.post
import chat.row
import chat.ui.DatingChatListFragment
import app.dating2.DatingUserItemHolder
import app.dating2.LikedMeDatingUserHolder
import com.obtefen.desla.databinding.FragmentDatingChatListBinding
import com.obtefen.desla.databinding.FragmentDatingUsersBinding
import chat.idle
import chat.session
import chat.startApp
import chat.tappable
import chat.until
import android.os.SystemClock
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import androidx.recyclerview.widget.RecyclerView
import app.dating.ui.DatingFilterDialog
import app.dating2.DatingCardHolder
import com.obtefen.desla.mvvm.view.user.DatingUserProfileActivity
import navigation.DatingNavigator
import app.dating3.DatingUserProfileViewModel
import app.model.Gender
import com.obtefen.desla.mvvm.view.user.MyDatingUsersActivity
import com.obtefen.spacexl.R
import dating.DatingStore
import events.EventBus
import events.UserLikedEvent
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.server.ReplacementServer
import state.ChatState

/**
 * The matching screens with two or three registered users (the server replacement, the Koin start).
 * From the launcher: the home strip's liked-me cell opens Ben's liked-me tab, which lists Amy,
 * who liked him, and the recommended tab Cat (split on liked_me / recommend). Ben, premium, taps Amy, gets her card and swipes it right: a
 * mutual like, sent as UserLikedEvent. The age range's thumbs are dragged; the filter's count
 * follows the range, and "complete" stores it in the profile. The card's detail icon opens
 * Amy's profile with her name and age.
 */
@RunWith(RobolectricTestRunner::class)
class MatchingScreensTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        // Koin is stopped after each test so the next test's startApp can start it again in the
        // same process.
        stopKoin()
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun likedMeListShowsTheLikerAndASwipeRightMatches() {
        val app = startApp(server)
        val (amyToken, amyId) = dater("Amy")
        dater("Cat")
        val users = GlobalContext.get().get<DatingUserProfileViewModel>()
        // Ben, premium by the free trial, whom Amy liked, opens the app from the launcher: the home's strip shows the liker first.
        val home = server.launch(app, "Ben") {
            // This runs inside the launch block, so myProfile is Ben's and the like lands before
            // his home strip loads.
            server.post(amyToken, "/dating/users/${GlobalContext.get().get<DatingStore>().myProfile!!.userId}/feel", "{\"feel\":\"like\"}")
            // The free trial makes Ben premium. The test without it shows a liker tap opening the
            // payment screen instead.
            users.getFreeVip()
            users.freeVipResult.await()
        }
        val list = home.supportFragmentManager.fragments.filterIsInstance<DatingChatListFragment>().single()
        until { list.allLikedMeDatingUsersAdapter.itemCount == 1 }
        FragmentDatingChatListBinding.bind(list.requireView()).rvNewMatch.row<LikedMeDatingUserHolder>(0).binding.ivPhoto.tappable().performClick()
        // Robolectric records a started activity without running it, so the screen is built from
        // the intent the tap sent.
        val screen = Robolectric.buildActivity(MyDatingUsersActivity::class.java, home.next()).setup().get()
        val likedMe = screen.myLikedMeDatingUsersFragment
        until { likedMe.isAdded && likedMe.datingUserAdapter.itemCount == 1 }
        assertEquals(listOf("Amy"), likedMe.datingUserAdapter.currentList.map { it.name })
        // Tab 1 is selected first so that ViewPager2 creates the recommend fragment. It is only
        // added after that, hence the isAdded wait.
        screen.binding.viewPager2.currentItem = 1
        val recommended = screen.myRecommendDatingUsersFragment
        until { recommended.isAdded && recommended.datingUserAdapter.itemCount == 1 }
        assertEquals(listOf("Cat"), recommended.datingUserAdapter.currentList.map { it.name })

        val events = mutableListOf<Any>()
        // Unconfined runs the collector up to its first suspension at once, so it is subscribed
        // before the swipe sends the like.
        GlobalScope.launch(Dispatchers.Unconfined) { EventBus.events.collect { events += it } }
        screen.binding.viewPager2.currentItem = 0
        FragmentDatingUsersBinding.bind(likedMe.requireView()).rvDatingUsers.row<DatingUserItemHolder>(0).binding.root.tappable().performClick()
        val cards = likedMe.datingUserCardDialog
        // The holder at position 0 exists only after the card stack has laid out.
        until { cards.isAdded && cards.binding.cardStackView.findViewHolderForAdapterPosition(0) != null }
        val card = (cards.binding.cardStackView.findViewHolderForAdapterPosition(0) as DatingCardHolder).binding

        // The card's texts lie one under another on it, each readable; its detail icon opens Amy's profile.
        val tops = listOf(card.tvUserName, card.tvUserStatus, card.tvUserJob, card.tvUserZodiacSign).map { v -> IntArray(2).also { v.tappable().getLocationInWindow(it) }[1] }
        // The tops must be strictly increasing. For example, [10, 40, 40, 70] loses a 40 in
        // distinct() and fails, as does any text placed above the one before it.
        assertEquals(tops.sorted().distinct(), tops)
        card.ivUserDetailProfile.tappable().performClick()
        val profile = Robolectric.buildActivity(DatingUserProfileActivity::class.java, screen.next()).setup().get()
        assertEquals("Amy", profile.binding.tvUserName.text)
        // The card's own text is the expected value, so no fixed age is written into the test.
        assertEquals(card.tvUserAge.text, profile.binding.tvUserAge.text)
        // From the profile: options, report, a reason; the server stores it and the profile closes.
        profile.binding.ivOptions.performClick()
        until { profile.reportUserDialog.isAdded }
        profile.reportUserDialog.binding.llReportUser.performClick()
        until { profile.reportContentDialog.isAdded }
        profile.reportContentDialog.binding.llBadContentOne.performClick()
        until { server.reports().isNotEmpty() }
        // The reason code comes from the first bad-content row, and the reported id is Amy's.
        assertEquals(listOf("bad_content_1" to amyId), server.reports().map { it["reason"] to it["param_id"] })
        assertTrue(profile.isFinishing)

        // A drag of the top card to the right, ended as RecyclerView ends one.
        val stack = cards.binding.cardStackView
        // A negative dx of the full width moves the top card its whole width to the right.
        stack.scrollBy(-stack.width, 0)
        // scrollBy leaves the scroll state alone, so the idle callback that settles the swipe is
        // called directly.
        stack.layoutManager!!.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        // The swipe's result is on the activity's view model, not on the one taken from
        // GlobalContext above.
        val feel = screen.getViewModel<DatingUserProfileViewModel>().sendUserFeelResult
        until { feel.value is ChatState.Success }
        assertEquals(ChatState.Success(Unit), feel.value)
        // single() also fails if the like was sent twice.
        assertEquals(amyId, (events.filterIsInstance<UserLikedEvent>().single()).user.userId)
    }

    @Test
    fun filterCountFallsWhenTheAgeRangeNarrowsAndCompleteSavesIt() {
        startApp(server)
        dater("amy", "Amy", Gender.Female)
        dater("ben", "Ben", Gender.Male)
        val users = GlobalContext.get().get<DatingUserProfileViewModel>()
        // Premium unlocks the age range. Without it, the locked range opens the payment screen.
        users.getFreeVip()
        users.freeVipResult.await()

        val screen = Robolectric.buildActivity(MyDatingUsersActivity::class.java).setup().get()
        val filter = DatingFilterDialog()
        filter.setFragmentManager(screen.supportFragmentManager)
        filter.showDialog()
        val few = screen.getString(R.string.dating_filter_result_2)
        until { filter.isAdded && filter.binding.tvFilterResult.text == few }
        assertEquals(few, filter.binding.tvFilterResult.text)

        // Amy was born in 1990: a range up to 30 leaves nobody, one up to 40 her again. Each drag ends
        // in the middle of an age, as the range shows whole years.
        val bar = filter.binding.sbrvAge.tappable()
        fun drag(from: Float, to: Float) {
            // Thumb centres run from height/2 to width - height/2. For example, with width 500,
            // height 50 and range 18..68, age 43 maps to 25 + 450 * 25 / 50 = 250.
            fun x(age: Float) = bar.height / 2f + (bar.width - bar.height) * (age - bar.minValue) / (bar.maxValue - bar.minValue)
            val t = SystemClock.uptimeMillis()
            for ((i, action) in listOf(ACTION_DOWN, ACTION_MOVE, ACTION_MOVE, ACTION_UP).withIndex())
                // The touch points are from, then halfway, then to twice, 20 ms apart. For 60 to
                // 30.5 they are 60, 45.25, 30.5, 30.5.
                bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x(from + (to - from) * minOf(i, 2) / 2), bar.height / 2f, 0))
        }
        // Starting at 60 grabs the upper thumb. A drag starting at 18 grabs the lower one.
        drag(60f, 30.5f)
        val nobody = screen.getString(R.string.dating_filter_result_1)
        until { filter.binding.tvFilterResult.text == nobody }
        assertEquals(nobody, filter.binding.tvFilterResult.text)
        drag(30.5f, 40.5f)
        drag(18f, 25.5f)
        assertEquals(screen.getString(R.string.dating_filter_age_range, 25, 40), filter.binding.tvAgeRange.text)
        until { filter.binding.tvFilterResult.text == few }
        assertEquals(few, filter.binding.tvFilterResult.text)

        filter.binding.tvComplete.tappable().performClick()
        val store = GlobalContext.get().get<DatingStore>()
        until { !filter.isAdded }
        assertEquals(25 to 40, store.userProfile!!.let { it.ageMin to it.ageMax })
        // Reading the profile back from the server shows the range was sent, not only kept in the
        // local store.
        users.getMe()
        assertEquals(25 to 40, (users.meState.await() as ChatState.Success).data.let { it.ageMin to it.ageMax })
    }

    /** Not premium: tapping a liker or the filter's locked age range opens the premium screen instead. */
    @Test
    fun withoutPremiumTheLikerAndTheAgeFilterOpenPremium() {
        startApp(server)
        dater("amy", "Amy", Gender.Female)
        val ben = dater("ben", "Ben", Gender.Male)
        // Amy signs in to like Ben. Ben signs in again afterwards, so the liked-me list is his.
        session("amy")
        val users = GlobalContext.get().get<DatingUserProfileViewModel>()
        users.sendUserFeel(ben.userId, ben.action.right!!)
        users.userFeelState.await()
        session("ben")

        val screen = Robolectric.buildActivity(MyDatingUsersActivity::class.java).setup().get()
        val likedMe = screen.myLikedMeDatingUsersFragment
        until { likedMe.isAdded && likedMe.datingUserAdapter.itemCount == 1 }
        likedMe.onUserClick(likedMe.datingUserAdapter.currentList.single())
        // nextStartedActivity removes the intent it returns, so the check below sees only the
        // filter's start.
        assertEquals(DatingNavigator.DATING_PAYMENT, shadowOf(screen).nextStartedActivity.component!!.className)

        val filter = DatingFilterDialog()
        filter.setFragmentManager(screen.supportFragmentManager)
        filter.showDialog()
        // A non-empty result text shows the dialog has finished loading its count.
        until { filter.isAdded && filter.binding.tvFilterResult.text.isNotEmpty() }
        filter.binding.llAge.tappable().performClick()
        // The click's activity start is posted on the main looper, so the looper runs before the
        // check.
        idle()
        assertEquals(DatingNavigator.DATING_PAYMENT, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}

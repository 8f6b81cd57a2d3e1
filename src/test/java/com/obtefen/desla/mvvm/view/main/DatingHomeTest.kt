package com.obtefen.desla.mvvm.view.main

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.dating3.DatingUserProfileViewModel
import app.dating.chat.DatingRemoteDataSource
import app.dating.ui.DatingMatchSuccessDialog
import events.EventBus
import events.UserLikedEvent
import chat.ChatHost
import chat.startApp
import chat.tappable
import chat.ui.DatingChatListFragment
import chat.dater
import chat.onIo
import chat.post
import chat.waitFor
import chat.follow
import chat.next
import chat.launch
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.desla.mvvm.view.payment.DatingPaymentActivity
import com.obtefen.spacexl.R
import java.time.Duration
import com.obtefen.desla.databinding.FragmentDatingChatListBinding
import com.obtefen.desla.mvvm.model.data.DatingMatchingUsersData
import kotlinx.coroutines.flow.toList
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import app.dating2.MyRecommendDatingUserHolder
import app.dating2.ChatInfoHolder
import app.dating2.DatingCardHolder
import app.dating2.LikedMeDatingUserHolder
import app.dating2.SentChatMessageHolder
import chat.row
import chat.session
import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity
import com.obtefen.spacexl.mvvm.view.landing.LandingActivity
import com.obtefen.spacexl.mvvm.view.landing.passedDater
import holders.StickerViewHolder
import java.net.HttpURLConnection
import java.net.URL
import com.obtefen.desla.mvvm.view.payment.GetFreeVipView
import dating.DatingStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer
import state.ChatState

/** The dating home (and the stickers in a chatroom opened from it) through the app's Koin modules and the server replacement. */
@RunWith(RobolectricTestRunner::class)
class DatingHomeTest {
    private val server = ReplacementServer().start(0)
    /**
     * A getter, not a stored value: Koin is started in setUp and stopped in tearDown, so the store
     * is looked up in the current context on each use.
     */
    private val store get() = GlobalContext.get().get<DatingStore>()

    @Before
    fun setUp() {
        val app = startApp(server)
        // The test WorkManager must be in place before any activity starts, or scheduling the
        // batch reminder fails.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // With both location permissions granted, the home goes on to its location lookup rather
        // than stopping at a permission request.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    }

    @After
    fun tearDown() {
        server.stop()
        // Koin refuses a second start, so it is stopped here for the next test's startApp.
        stopKoin()
    }

    /** Vic's phone, where Vic signed in before, started from its launcher: the dating home it opens. */
    private fun launchedHome() = server.launch(ApplicationProvider.getApplicationContext(), "Vic")

    /** From the launcher: the top card fills the card dialog, and an up swipe sends the super reaction, which the server stores. */
    @Test
    fun topCardFillsTheDialogAndAnUpSwipeSuperLikes() {
        val (_, amyId) = dater("Amy")
        val list = launchedHome().supportFragmentManager.fragments.filterIsInstance<DatingChatListFragment>().single()
        // Clicking before the first batch has arrived would have no cards to open.
        waitFor("first batch") { store.expiredAt > 0 }
        FragmentDatingChatListBinding.bind(list.requireView()).llGetMatchingUsers.tappable().performClick()
        val cards = list.datingUserCardDialog
        // findViewHolderForAdapterPosition gives null until the stack has laid out its first card.
        waitFor("top card") { cards.isDialogShowing && cards.binding.cardStackView.findViewHolderForAdapterPosition(0) != null }
        val stack = cards.binding.cardStackView
        val top = stack.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(top.height > 0)
        // The card fills the dialog less the back button's height.
        assertEquals(cards.binding.root.height - cards.binding.ivBack.height, top.height)

        // The Super like mark shows only once the card is dragged up; the other marks stay hidden.
        val card = (stack.findViewHolderForAdapterPosition(0) as DatingCardHolder).binding
        assertEquals(listOf(0f, 0f, 0f), listOf(card.topOverlay.alpha, card.leftOverlay.alpha, card.rightOverlay.alpha))
        // Half the stack's height is enough to show the mark, not to end the swipe.
        stack.scrollBy(0, stack.height / 2)
        assertTrue(card.topOverlay.alpha > 0f)
        assertEquals(0f, card.leftOverlay.alpha)
        stack.scrollBy(0, stack.height / 2) // a drag upwards, ended as RecyclerView ends one
        // Ending the drag is what sends the reaction.
        stack.layoutManager!!.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        // The reaction reaches the server asynchronously, so its stored feeling is polled.
        waitFor("super like stored") { server.feeling(store.myProfile!!.userId, amyId) == "super_like" }
    }

    /** From the launcher: the premium screen's free Pro turns premium on by the server's answer; within the period the claim is off. */
    @Test
    fun freeProOncePerPeriodFromThePremiumScreen() {
        val home = launchedHome()
        // Each call opens the premium screen anew from the home's Pro button.
        fun freeVip(): GetFreeVipView {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click throttle
            home.binding.ivPro.tappable().performClick()
            return follow<DatingPaymentActivity>(home.application, null).findViewById<GetFreeVipView>(R.id.getFreeVipView)!!
        }
        val view = freeVip()
        assertFalse(store.userProfile!!.isVip!!)
        assertTrue(view.binding.llGetFreePro.isEnabled)
        view.binding.llGetFreePro.tappable().performClick()
        // Waiting for the progress bar too makes sure the view has handled the server's answer
        // before the second visit.
        waitFor("trial granted") { store.userProfile!!.isVip == true && view.binding.progressBar.visibility == View.GONE }

        val again = freeVip().binding
        // Within the period the second visit shows the claim disabled and its countdown.
        assertFalse(again.llGetFreePro.isEnabled)
        assertEquals(View.VISIBLE, again.tvFreeProDaysCountdown.visibility)
    }

    /**
     * Posts as the given token's user; when the like makes a match, the answer carries the new
     * chat_id.
     */
    private fun like(token: String, id: String) = server.post(token, "/dating/users/$id/feel", "{\"feel\":\"like\"}")

    private fun home(): Pair<ChatHost, DatingChatListFragment> {
        val host = Robolectric.buildActivity(ChatHost::class.java).setup().get()
        val list = DatingChatListFragment()
        // commitNow, so the fragment's view exists when the callers bind it right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        return host to list
    }

    /** The chat list puts a match without messages in the new-match row, a conversation (with its unread badge) in the list, and who liked me in the liked-me cell. */
    @Test
    fun chatListSplitsNewMatchesFromConversations() {
        val (bea, beaId) = dater("Bea")
        val (cal, calId) = dater("Cal")
        val (dee, _) = dater("Dee")
        val (amy, amyId) = dater("Amy")
        // Bea and Amy like each other without a message: a new match.
        like(bea, amyId); like(amy, beaId)
        like(cal, amyId)
        // Cal's like answered makes a match; his message then makes it a conversation.
        val chat = Regex("\"chat_id\":\"([^\"]+)\"").find(like(amy, calId))!!.groupValues[1]
        server.post(cal, "/dating/chats/$chat/messages", "{\"type\":0,\"message\":\"Hi Amy\"}")
        // Dee's like goes unanswered, so she lands in the liked-me cell.
        like(dee, amyId)

        val (_, list) = home()
        // The three parts load separately, so all three are waited for.
        waitFor("chat list loaded") {
            list.newMatchChatPagingAdapter.itemCount == 1 && list.chatPagingAdapter.itemCount == 1 &&
                list.allLikedMeDatingUsersAdapter.users.isNotEmpty()
        }
        assertEquals("Bea", list.newMatchChatPagingAdapter.snapshot().items[0].user.name)
        val conversation = list.chatPagingAdapter.snapshot().items[0]
        assertEquals("Cal", conversation.user.name)
        // Cal's message is unread by Amy, so the badge counts it.
        assertTrue(conversation.badge > 0)
        assertEquals(listOf("Dee"), list.allLikedMeDatingUsersAdapter.users.map { it.name })
    }

    /**
     * From the launcher with the dating home open: Dee's like and Bea's conversation show
     * together on the home, the liker's cell in the strip over the conversations; the match Ken makes
     * by liking Mina back shows in the strip as soon as the home refreshes (on resume, the row reloads
     * with the list), and its cell opens the chatroom; there, two stickers sent (the second from
     * the grid's second row), the panel closed by tapping the input, both bubbles show and a long
     * press gives the message actions.
     */
    @Test
    fun newMatchOpensItsChatroomWhereStickersAreSent() {
        val (ken, kenId) = dater("Ken")
        val (bea, beaId) = dater("Bea")
        val (dee, _) = dater("Dee")
        val (mina, minaId) = server.passedDater("Mina")
        // Mina likes Ken first; Ken only likes her back after the home is open.
        like(bea, minaId); like(dee, minaId); like(mina, kenId)
        // Mina answering Bea's like makes a match; Bea's message turns it into a conversation.
        val chat = Regex("\"chat_id\":\"([^\"]+)\"").find(like(mina, beaId))!!.groupValues[1]
        server.post(bea, "/dating/chats/$chat/messages", "{\"type\":0,\"message\":\"Hi Mina\"}")
        session("Mina")
        val landing = follow<LandingActivity>(ApplicationProvider.getApplicationContext())
        val home = Robolectric.buildActivity(DatingMainActivity::class.java, landing.next()).setup() // kept to leave and come back
        val list = home.get().supportFragmentManager.fragments.filterIsInstance<DatingChatListFragment>().single()
        val views = FragmentDatingChatListBinding.bind(list.requireView())
        // Bea, matched, is in the conversations, not among the likers: one item each.
        waitFor("Bea's conversation, Dee's like") { list.chatPagingAdapter.itemCount == 1 && list.allLikedMeDatingUsersAdapter.itemCount == 1 }

        // The match now exists on the server, but the open home learns of it only on refresh.
        like(ken, minaId)
        home.pause().resume() // Mina leaves the home and comes back: it refreshes its chats
        val names = { list.newMatchChatPagingAdapter.snapshot().items.map { it.user.name } }
        waitFor("Ken's match") { names().contains("Ken") }
        // The conversation and the liked-me cell must be tappable; neither is clicked.
        views.rvMessages.row<ChatInfoHolder>(0).binding.llRoot.tappable()
        views.rvNewMatch.row<LikedMeDatingUserHolder>(0).binding.ivPhoto.tappable()
        // In the strip the liked-me cells come first, then the new matches: one liker and Ken
        // first among the matches gives cell 1.
        val cell = list.allLikedMeDatingUsersAdapter.itemCount + names().indexOf("Ken")
        views.rvNewMatch.row<MyRecommendDatingUserHolder>(cell).binding.ivPhoto.tappable().performClick()
        // The chatroom is built from the intent the home started for Ken's cell.
        val room = Robolectric.buildActivity(DatingChatroomActivity::class.java, home.get().next()).setup().get()
        waitFor("chat info") { room.binding.tvUserName.text.toString() == "Ken" }

        room.binding.ivSticker1.tappable().performClick()
        val grid = room.binding.chatStickerView.binding.rvStickers
        // Lays out the grid's first row so the holders below can be found.
        grid.row<StickerViewHolder>(0)
        // The panel shows rows of the grid's four columns: the first sticker and the one under it, without scrolling.
        listOf(0, 4).forEachIndexed { sent, i ->
            (grid.findViewHolderForAdapterPosition(i) as StickerViewHolder).binding.clRoot.tappable().performClick()
            // Each send is awaited before the next, so the two arrive in order; the count is of
            // Mina's own messages.
            waitFor("sticker $i sent") { room.chatMessagePagingAdapter.snapshot().count { it!!.isMine } == sent + 1 }
        }
        // Tapping the input closes the sticker panel before the bubbles are checked.
        room.binding.etComment.tappable().performClick()
        // A sticker bubble is taller than this small screen's list: the first shows, the second is scrolled to.
        room.binding.rvChatMessages.row<SentChatMessageHolder>(0)
        room.binding.rvChatMessages.row<SentChatMessageHolder>(1).binding.cvImageArea.performLongClick()
        // The long press opens the actions dialog asynchronously.
        waitFor("message actions") { room.chatMessageActionsDialog.isAdded }
    }

    /** On the home: a push about a chat (StringPairEvent) refreshes the chat list, which shows the new message. */
    @Test
    fun pushAboutAChatRefreshesTheList() {
        val (cal, calId) = dater("Cal")
        val home = launchedHome()
        val list = home.supportFragmentManager.fragments.filterIsInstance<DatingChatListFragment>().single()
        waitFor("first load") { store.expiredAt > 0 }
        // Cal likes Vic first, so Vic's like back makes the match and returns its chat_id.
        like(cal, store.myProfile!!.userId)
        val chat = Regex("\"chat_id\":\"([^\"]+)\"").find(like(store.authToken!!, calId))!!.groupValues[1]
        server.post(cal, "/dating/chats/$chat/messages", "{\"type\":0,\"message\":\"Hi Vic\"}")
        // Stands for a push about the chat; it must lead the list to refresh.
        home.onDataReceived(chat, "Cal")
        // singleOrNull keeps waiting while the list holds anything but that one chat.
        waitFor("Cal's message in the list") { list.chatPagingAdapter.snapshot().items.singleOrNull()?.message?.message == "Hi Vic" }
    }

    /** The "get matching users" request keeps the batch's expired_at in the prefs, counts down to it and opens the cards. */
    @Test
    fun matchingUsersBatchWithCountdown() {
        dater("Bea")
        dater("Amy")
        val (_, list) = home()
        val views = FragmentDatingChatListBinding.bind(list.requireView())
        waitFor("first batch") { store.expiredAt > 0 }
        views.llGetMatchingUsers.tappable().performClick()
        waitFor("cards shown") { list.datingUserCardDialog.isDialogShowing }
        assertEquals(store.expiredAt, store.sharedPreferences.getLong(DatingStore.EXPIRED_AT_KEY, 0))
        // expiredAt is in seconds, hence the millis divided by 1000; it must lie ahead.
        assertTrue(store.expiredAt > System.currentTimeMillis() / 1000)
        // Only Bea is offered, hence "1 new people".
        assertTrue(views.tvGetMatchingUsersCountdown.text.startsWith("1 new people, more in "))
    }

    /** With nobody left to match: the countdown says when new matches come and no cards open. */
    @Test
    fun emptyBatchShowsOnlyTheCountdown() {
        dater("Amy")
        val (_, list) = home()
        val views = FragmentDatingChatListBinding.bind(list.requireView())
        waitFor("empty batch") { views.tvGetMatchingUsersCountdown.text.startsWith("New matches in ") }
        var batches = 0
        // LiveData hands the current value to a new observer, so the first batch counts as 1 and
        // the click's batch makes 2.
        list.datingViewModel.matchingUsers.observeForever { if (it is ChatState.Success) batches++ }
        views.llGetMatchingUsers.performClick()
        waitFor("second batch") { batches == 2 }
        // An empty batch must not open the cards.
        assertFalse(list.datingUserCardDialog.isDialogShowing)
    }

    /** A like that matches (UserLikedEvent) opens the match dialog on the home, which lists the ice-breaker questions and sends the one picked (type 4). */
    @Test
    fun matchDialogSendsAQuestion() {
        val (bea, beaId) = dater("Bea")
        val (amy, amyId) = dater("Amy")
        // The batch gives the user object that UserLikedEvent carries.
        val batch = onIo { DatingRemoteDataSource().getMatchingUsers(null, null).toList() }.last() as ChatState.Success<DatingMatchingUsersData>
        // The mutual like makes the match the question is sent into.
        like(bea, amyId); like(amy, beaId)
        val home = Robolectric.buildActivity(DatingMainActivity::class.java).setup().get()
        EventBus.send(UserLikedEvent(batch.data.data.single()))
        val dialog = { home.supportFragmentManager.fragments.filterIsInstance<DatingMatchSuccessDialog>().firstOrNull() }
        val questions = { dialog()!!.binding.rvChatQuestions.adapter as app.dating.adapter.ChatQuestionAdapter }
        waitFor("questions") { dialog()?.isAdded == true && questions().itemCount > 0 }
        assertEquals("You and Bea like each other", dialog()!!.binding.ivContent.text.toString())

        dialog()!!.onQuestionClick(questions().questions[0])
        // The dialog closes once the picked question is sent.
        waitFor("question sent") { dialog() == null }
        // before=2147483647 is Int.MAX_VALUE, so no chat is cut off; the list is read as Amy.
        val chats = (URL(server.baseUrl() + "/dating/chats?before=2147483647&count=50").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", amy) }.inputStream.bufferedReader().readText()
        // The body is the failure message, so a miss shows what was returned.
        assertTrue(chats, chats.contains("\"type\":4"))
    }

    /** The dating home opens with the location permission granted, fetches the nearby users and schedules the reminder for the batch's expiry. */
    @Test
    fun homeFetchesNearbyUsersAndSchedulesTheReminder() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        dater("Bea")
        dater("Amy")
        // Google's location service can't be had here: the lookup fails and the code's fallback fetches at the stored place.
        val home = Robolectric.buildActivity(DatingMainActivity::class.java).setup().get()
        val viewModel = home.getViewModel<DatingUserProfileViewModel>()
        // The failed lookup shows only in the activity's log, so that is what proves the fallback
        // ran.
        val lookupFailed = { ShadowLog.getLogsForTag("DatingMainActivity").any { it.msg.startsWith("get last location exception") } }
        waitFor("nearby users") { lookupFailed() && viewModel.matchingUsers.value is ChatState.Success<*> }
        val batch = (viewModel.matchingUsers.value as ChatState.Success<DatingMatchingUsersData>).data
        assertEquals(listOf("Bea"), batch.data.map { it.name })
        // Unique work: exactly one reminder must be queued.
        val reminder = WorkManager.getInstance(app).getWorkInfosForUniqueWork(DatingMainActivity.REMINDER_WORK).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, reminder.state)
        assertTrue(home.supportFragmentManager.fragments.any { it is DatingChatListFragment })
    }
}

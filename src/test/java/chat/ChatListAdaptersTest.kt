/*
 * Builds three daters through the app's API, matches Mina with Ken and with Lee, and has Ken
 * message her. The chat list's paging flow is then split between two adapters by whether a chat
 * has a last message. One row of each is bound by hand to check the name, text and badge. A shared
 * listener records the long press and the tap as strings, and their order is compared at the end.
 */
package chat

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiManager
import app.dating.adapter.LikedUserListener
import app.dating.adapter2.DatingChatInfoAdapter
import app.dating.adapter2.NewMatchChatInfoAdapter
import androidx.paging.filter
import android.view.View
import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingUser
import app.dating.chat.DatingRemoteDataSource
import app.dating2.ReceivedChatMessageHolder
import app.dating2.SentChatMessageHolder
import app.dating3.DatingChatViewModel2
import app.model.Gender
import app.repository.ChatRepository
import app.ui.base.BaseActivity
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo
import com.obtefen.desla.mvvm.model.data.DatingSignupReqBody
import com.obtefen.desla.mvvm.model.data.DatingUserProfile
import com.obtefen.spacexl.mvvm.model.data.login.SignUpReqBody
import com.torletia.core.databinding.ActivityEmptyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.ApiResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.server.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The chat list's pages (ChatRepository.chats) split as the list screen splits them:
 * a conversation row shows the match, the last message and the unread badge, and a long press asks
 * to delete the chatroom; a match without messages is a new-match cell that opens its chatroom.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatListAdaptersTest {
    private val server = ReplacementServer().start(0)
    /**
     * Filled by the listener's callbacks, in call order, as an action word followed by the user's
     * name.
     */
    private val events = mutableListOf<String>()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * Only onChatClicked, showDeleteChatDialog and onChatSelected record events; the other
     * callbacks do nothing.
     */
    private val listener = object : ChatInfoActions, LikedUserListener {
        override fun onChatClicked(chatInfo: DatingChatInfo) { events += "open " + chatInfo.user.name }
        override fun showDeleteChatDialog(chatInfo: DatingChatInfo) { events += "delete " + chatInfo.user.name }
        override fun showUserProfile(datingUserProfile: DatingUserProfile) = Unit
        override fun onChatUpdated(chatId: String, userName: String) = Unit
        override fun openMyDatingUsers(users: MutableList<DatingUser>) = Unit
        override fun onChatSelected(chatInfo: DatingChatInfo) { events += "new " + chatInfo.user.name }
    }

    @Test
    fun conversationsAndNewMatches() {
        val app = startApp(server)
        // Mina is made last, so the app's DatingStore holds her token and the repository's chats
        // below are hers.
        val (kenToken, kenId) = dater("Ken")
        val (leeToken, leeId) = dater("Lee")
        val (minaToken, minaId) = dater("Mina")
        // For Ken, then Lee: each likes Mina, and she likes him back.
        for ((token, id) in listOf(kenToken to kenId, leeToken to leeId)) {
            server.post(token, "/dating/users/$minaId/feel", "{\"feel\":\"like\"}")
            server.post(minaToken, "/dating/users/$id/feel", "{\"feel\":\"like\"}")
        }
        // Ken likes Mina once more, and the chat id is read from the chat_id field of that reply.
        val kenChat = Regex("\"chat_id\":\"([^\"]+)\"").find(server.post(kenToken, "/dating/users/$minaId/feel", "{\"feel\":\"like\"}"))!!.groupValues[1]
        server.post(kenToken, "/dating/chats/$kenChat/messages", "{\"type\":0,\"message\":\"Hi Mina\"}")

        val activity = Robolectric.buildActivity(ChatHost::class.java).setup().get()
        val chats = DatingChatInfoAdapter(listener)
        val newMatches = NewMatchChatInfoAdapter(listener)
        val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val repository = GlobalContext.get().get<ChatRepository>()
        // Both adapters collect the same paging flow. Ken's chat has a message, so it goes to the
        // conversation adapter; Lee's has none, so it goes to the new-match adapter.
        activity.lifecycleScope.launch { repository.chats.collectLatest { chats.submitData(it.filter { c -> c.message != null }) } }
        activity.lifecycleScope.launch { repository.chats.collectLatest { newMatches.submitData(it.filter { c -> c.message == null }) } }
        waitFor("one chat and one new match") { chats.itemCount == 1 && newMatches.itemCount == 1 }

        // View type 0 is taken as the conversation row, and it is created and bound directly
        // rather than by the RecyclerView.
        val row = chats.onCreateViewHolder(parent, 0) as app.dating2.ChatInfoHolder
        chats.onBindViewHolder(row, 0)
        assertEquals("Ken", row.binding.tvUserName.text.toString())
        assertEquals("Hi Mina", row.binding.tvContent.text.toString())
        // The badge shows because Ken's message to Mina is unread.
        assertEquals(View.VISIBLE, row.binding.vBadge.visibility)
        // Records "delete Ken" through showDeleteChatDialog.
        row.binding.llRoot.performLongClick()
        val cell = newMatches.onCreateViewHolder(parent, 0)
        newMatches.onBindViewHolder(cell, 0)
        assertEquals("Lee", cell.binding.tvUserTag.text.toString())
        // The cell is put into the list, and the list into the activity's root, so the photo tap
        // lands on an attached view.
        parent.addView(cell.itemView)
        activity.binding.root.addView(parent)
        cell.binding.ivPhoto.performClick()
        // The tap's event is awaited rather than read at once. Two events means both the long
        // press and the tap have arrived.
        waitFor("new match tapped") { events.size == 2 }
        assertEquals(listOf("delete Ken", "new Lee"), events)
    }
}

/*
 * Matches Ken and Mina, posts Ken's text as a raw request, and sends Mina's through
 * ChatRepository. The chatroom's message pages are then fed into a DatingChatAdapter inside a bare
 * host activity. Each of the two rows is created with its own view type and bound, so exactly one
 * sent and one received holder must result. A long press on the sent bubble must report its text
 * with unsend and delete both allowed.
 */
package chat

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiManager
import app.dating.adapter2.DatingChatAdapter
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
 * An empty BaseActivity over ActivityEmptyBinding. The chat tests in this package add their lists
 * to its binding's root.
 */
class ChatHost : BaseActivity<ActivityEmptyBinding>()

/**
 * The chatroom's message list (DatingChatAdapter over ChatRepository's pages)
 * shows my text as a sent row and the match's as a received row; a long press on my bubble asks
 * for the message actions with unsend and delete allowed.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatMessagesAdapterTest {
    private val server = ReplacementServer().start(0)
    /**
     * One entry per showMessageActions call: the message text, and whether unsend and delete were
     * both allowed.
     */
    private val actions = mutableListOf<Pair<String?, Boolean>>()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    private val listener = object : ChatListener {
        override fun showMessageActions(messageInfo: DatingMessageInfo, canUnsend: Boolean, canDelete: Boolean) {
            actions += messageInfo.message to (canUnsend && canDelete)
        }
        override fun showImageViewer(images: List<String>, index: Int) = Unit
        override fun scrollToMessage(m: DatingMessageInfo?) = Unit
        override fun openUserProfile(datingUserProfile: DatingUserProfile) = Unit
        override fun onMessageRead(messageId: String, receiverId: String?) = Unit
        override fun openDatingHome() = Unit
        override fun answerQuestion(messageId: String, answer: String) = Unit
    }

    @Test
    fun sentAndReceivedRows() {
        val app = startApp(server)
        val (kenToken, kenId) = dater("Ken")
        // Mina is made last, so the app's stored token is hers and the repository sends and reads
        // as her.
        val (minaToken, minaId) = dater("Mina")
        server.post(kenToken, "/dating/users/$minaId/feel", "{\"feel\":\"like\"}")
        // Mina's like back completes the match, and the chat id is read from the chat_id field of
        // that reply.
        val chatId = Regex("\"chat_id\":\"([^\"]+)\"").find(server.post(minaToken, "/dating/users/$kenId/feel", "{\"feel\":\"like\"}"))!!.groupValues[1]
        server.post(kenToken, "/dating/chats/$chatId/messages", "{\"type\":0,\"message\":\"Hi Mina\"}")
        val repository = GlobalContext.get().get<ChatRepository>()
        // The send flow runs on IO and is collected to its end. Its last emission must be the
        // class named Success.
        assertEquals("Success", onIo { repository.sendMessage(chatId, "Hello Ken", listOf(), "", null).toList().last() }::class.simpleName)

        val activity = Robolectric.buildActivity(ChatHost::class.java).setup().get()
        val adapter = DatingChatAdapter(DatingChatViewModel2(), listener)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        // Adds the list to the window at a fixed size of 1080 by 1920.
        activity.binding.root.addView(list, 1080, 1920)
        activity.lifecycleScope.launch { repository.getChatMessages(chatId).collectLatest { adapter.submitData(it) } }
        waitFor("two messages") { adapter.itemCount == 2 }
        // The order of the two messages is not assumed. Each position gets a holder of its own
        // view type, and the holder kinds are told apart below.
        val rows = (0 until 2).map { position ->
            adapter.onCreateViewHolder(list, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
        }
        val sent = rows.filterIsInstance<SentChatMessageHolder>().single()
        val received = rows.filterIsInstance<ReceivedChatMessageHolder>().single()
        assertEquals("Hello Ken", sent.binding.tvMessageContent.text.toString())
        assertEquals("Hi Mina", received.binding.tvMessageContent.text.toString())
        sent.binding.cvTextArea.performLongClick()
        // The long press calls showMessageActions at once, for Mina's message with both actions
        // allowed.
        assertEquals(listOf("Hello Ken" to true), actions)
    }
}

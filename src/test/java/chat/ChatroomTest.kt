package chat

import android.Manifest
import android.app.Activity
import android.app.Application
import android.net.Uri
import app.dating2.ReceivedChatMessageHolder
import java.io.File
import java.net.URL
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity
import com.obtefen.spacexl.initializer.KoinInitializer
import com.obtefen.spacexl.initializer.RealmInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer

/** The chatroom screen (J22-J28) between two matched daters, Mina (this phone) and Ken. */
@RunWith(RobolectricTestRunner::class)
class ChatroomTest {
    private val server = ReplacementServer().start(0)
    private lateinit var kenToken: String
    private lateinit var chatId: String

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /** Koin as the app joins it, Ken and Mina like each other, and Mina opens their chatroom. */
    private fun openChatroom(before: (String) -> Unit = {}): DatingChatroomActivity {
        System.setProperty("stubs.port", server.port().toString())
        val app = ApplicationProvider.getApplicationContext<Application>()
        // androidx.startup's initializers as the manifest runs them (Robolectric installs no providers).
        RealmInitializer().create(app)
        KoinInitializer().create(app)
        val (otherToken, otherId) = dater("Ken")
        val (myToken, myId) = dater("Mina")
        kenToken = otherToken
        server.post(otherToken, "/dating/users/$myId/feel", "{\"feel\":\"like\"}")
        val match = server.post(myToken, "/dating/users/$otherId/feel", "{\"feel\":\"like\"}")
        chatId = Regex("\"chat_id\":\"([^\"]+)\"").find(match)!!.groupValues[1]
        before(chatId)
        val intent = Intent(app, DatingChatroomActivity::class.java).putExtra("intent_dating_chat_id", chatId)
        val activity = Robolectric.buildActivity(DatingChatroomActivity::class.java, intent).setup().get()
        waitFor("chat info") { activity.binding.tvUserName.text.toString() == "Ken" }
        return activity
    }

    /** J22/J23: the chatroom loads the match (D18, D20); a typed text is sent (D19) and shows as mine. */
    @Test
    fun opensChatroomAndSendsText() {
        val activity = openChatroom()
        activity.binding.etComment.setText("Hello Ken")
        activity.binding.ivSend.performClick()
        waitFor("sent message in the list") {
            activity.chatMessagePagingAdapter.snapshot().any { it?.message == "Hello Ken" && it.isMine }
        }
        assertEquals("", activity.binding.etComment.text.toString())
    }

    /** A row of the message list, once the list has laid it out. */
    private inline fun <reified H> DatingChatroomActivity.row(position: Int): H {
        waitFor("row $position") { binding.rvChatMessages.findViewHolderForAdapterPosition(position) is H }
        return binding.rvChatMessages.findViewHolderForAdapterPosition(position) as H
    }

    /** J23: Mina answers Ken's message (reply action) with a text and a picked image: D17 upload, then D19 twice with the reply. */
    @Test
    fun repliesWithTextAndImage() {
        val activity = openChatroom { server.post(kenToken, "/dating/chats/$it/messages", "{\"type\":0,\"message\":\"Hi Mina\"}") }
        val ken = activity.row<ReceivedChatMessageHolder>(0)
        ken.binding.cvTextArea.performLongClick()
        waitFor("message actions") { activity.chatMessageActionsDialog.isAdded }
        activity.chatMessageActionsDialog.binding.llReplyMessage.performClick()
        waitFor("reply bar") { activity.binding.tvReplyMessageContent.text.toString() == "Hi Mina" }

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.binding.ivUploadImage.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertEquals(1, activity.chatImageAdapter.itemCount)

        activity.binding.etComment.setText("Look")
        activity.binding.ivSend.performClick()
        waitFor("text and image sent as replies") {
            activity.chatMessagePagingAdapter.snapshot().count { it != null && it.isMine && it.replyMessage?.message == "Hi Mina" } == 2
        }
        val image = activity.chatMessagePagingAdapter.snapshot().first { it!!.isMine && it.medias != null }!!
        assertEquals(server.port(), URL(image.medias!!.single()).port)
    }
}

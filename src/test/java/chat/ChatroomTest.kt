package chat

import android.Manifest
import android.app.ActivityManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.obtefen.spacexl.component.application.TorletiaApplication
import com.torletia.core.component.application.`CoreApplication$initLifecycle$1`
import org.robolectric.shadows.ShadowAppTask
import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import com.obtefen.desla.constants.DeslaConstants
import java.time.Duration
import org.koin.core.context.GlobalContext
import app.dating.ui.CommonDialog
import com.obtefen.desla.databinding.DialogChatMessageActionsBinding
import app.dating2.ChatHeaderHolder
import app.dating2.ChatInfoHolder
import holders.ChatImageViewHolder
import app.dating2.MyRecommendDatingUserHolder
import com.obtefen.desla.databinding.FragmentDatingChatListBinding
import com.obtefen.spacexl.mvvm.view.landing.passedDater
import app.dating2.ChatQuestionHolder
import androidx.fragment.app.FragmentManager
import chat.ui.DatingChatListFragment
import app.dating2.ReceivedChatMessageHolder
import app.dating2.SentChatMessageHolder
import androidx.recyclerview.widget.RecyclerView
import holders.StickerViewHolder
import java.io.File
import java.net.URL
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer

/** The chatroom screen between two matched daters, Mina (this phone) and Ken. */
@RunWith(RobolectricTestRunner::class)
class ChatroomTest {
    private val server = ReplacementServer().start(0)
    private lateinit var kenToken: String
    private lateinit var minaToken: String
    private lateinit var chatId: String

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * Ken and Mina like each other, then Mina starts the app from its launcher and taps Ken on the
     * dating home: his conversation, or his new-match cell while they have no messages.
     */
    private fun openChatroom(before: (String) -> Unit = {}): DatingChatroomActivity {
        // The match is made before launching, so Ken is already on the home when it loads.
        val home = launchSignedIn(match(before), "Mina")
        val list = home.supportFragmentManager.fragments.filterIsInstance<DatingChatListFragment>().single()
        val views = FragmentDatingChatListBinding.bind(list.requireView())
        // Ken is a conversation row if before posted a message, otherwise a new-match cell.
        waitFor("Ken on the home") { list.chatPagingAdapter.itemCount + list.newMatchChatPagingAdapter.itemCount > 0 }
        if (list.chatPagingAdapter.itemCount > 0) views.rvMessages.row<ChatInfoHolder>(0).binding.llRoot.tappable().performClick()
        else views.rvNewMatch.row<MyRecommendDatingUserHolder>(0).binding.ivPhoto.tappable().performClick()
        // With no intent, follow waits for the chatroom the tap started.
        val activity = follow<DatingChatroomActivity>(home.application, null)
        // Ken's name shows once the chat info has loaded.
        waitFor("chat info") { activity.binding.tvUserName.text.toString() == "Ken" }
        return activity
    }

    /** The app's start-up (initializers), then Ken and Mina (this phone, a reviewed account) like each other. */
    private fun match(before: (String) -> Unit): android.app.Application {
        val app = startApp(server)
        val (otherToken, otherId) = dater("Ken")
        val (myToken, myId) = server.passedDater("Mina")
        kenToken = otherToken
        minaToken = myToken
        // Ken likes first; Mina's like completes the match, and its reply holds the chat id.
        server.post(otherToken, "/dating/users/$myId/feel", "{\"feel\":\"like\"}")
        val match = server.post(myToken, "/dating/users/$otherId/feel", "{\"feel\":\"like\"}")
        chatId = Regex("\"chat_id\":\"([^\"]+)\"").find(match)!!.groupValues[1]
        // Runs after the match exists and before the app starts, so its messages are there on
        // first load.
        before(chatId)
        return app
    }

    /** The chatroom loads the match and its messages; a typed text is sent and shows as mine, under the header row and above the input. */
    @Test
    fun opensChatroomAndSendsText() {
        val activity = openChatroom()
        activity.binding.etComment.tappable().setText("Hello Ken")
        activity.binding.ivSend.tappable().performClick()
        waitFor("sent message in the list") {
            activity.chatMessagePagingAdapter.snapshot().any { it?.message == "Hello Ken" && it.isMine }
        }
        // The input is emptied after a send.
        assertEquals("", activity.binding.etComment.text.toString())
        // Positions count from the newest: the sent message is row 0 and the header row 1.
        activity.binding.rvChatMessages.row<ChatHeaderHolder>(1).binding.tvMatchingDate.tappable()
        activity.binding.rvChatMessages.row<SentChatMessageHolder>(0).binding.cvTextArea.tappable()
        activity.binding.etComment.tappable()
    }

    /** The full-screen promotion counts ten seconds down before it can be closed; its image shares a promotion text. */
    @Test
    fun promotionCountsDownThenSharesItsText() {
        val activity = openChatroom()
        activity.fullscreenPromotionDialog.showDialog()
        waitFor("promotion") { activity.fullscreenPromotionDialog.isAdded }
        val promotion = activity.fullscreenPromotionDialog.binding
        assertEquals(View.GONE, promotion.ivClose.visibility)
        // Eleven seconds passes the ten-second countdown with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(View.VISIBLE, promotion.ivClose.visibility)

        promotion.ivPromotionImage.performClick()
        // The share goes through a chooser; the text is carried by the chooser's EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        val constants = GlobalContext.get().get<DeslaConstants>()
        // Either promotion text is accepted.
        assertTrue(shared in listOf(constants.getButtonText(), constants.getHintText()))
    }

    /** In the open chat: a push about it (a StringPairEvent from the push worker) reloads the chat, showing Ken's new message. */
    @Test
    fun pushAboutThisChatReloadsIt() {
        val activity = openChatroom()
        server.post(kenToken, "/dating/chats/$chatId/messages", "{\"type\":0,\"message\":\"Are you there?\"}")
        // Called directly, as the push worker's event would call it.
        activity.onDataReceived(chatId, "Ken")
        waitFor("Ken's new message") { activity.messages().any { it.message == "Are you there?" && !it.isMine } }
    }

    /**
     * The snapshot holds nulls for items not loaded yet; they are dropped.
     */
    private fun DatingChatroomActivity.messages() = chatMessagePagingAdapter.snapshot().filterNotNull()

    /** The message actions sheet, once shown. */
    private fun DatingChatroomActivity.actions(): DialogChatMessageActionsBinding {
        waitFor("message actions") { chatMessageActionsDialog.isAdded }
        return chatMessageActionsDialog.binding
    }

    /** Taps OK on the confirmation dialog the screen shows. */
    private fun DatingChatroomActivity.confirm() = supportFragmentManager.confirm()

    private fun FragmentManager.confirm() {
        // Another dialog of the same type may remain, so the last one added is confirmed.
        waitFor("confirmation") { fragments.any { it is CommonDialog && it.isAdded } }
        (fragments.last { it is CommonDialog } as CommonDialog).binding.tvPositive.performClick()
    }

    /** Mina answers Ken's message (reply action) with a text and an image picked while the app was in the background: an upload, then two sends with the reply. */
    @Test
    fun repliesWithTextAndImage() {
        val activity = openChatroom { server.post(kenToken, "/dating/chats/$it/messages", "{\"type\":0,\"message\":\"Hi Mina\"}") }
        val ken = activity.binding.rvChatMessages.row<ReceivedChatMessageHolder>(0)
        ken.binding.cvTextArea.tappable().performLongClick()
        activity.actions().llReplyMessage.performClick()
        waitFor("reply bar") { activity.binding.tvReplyMessageContent.text.toString() == "Hi Mina" }

        // Granted before the tap, so the upload opens the picker instead of a permission request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.binding.ivUploadImage.tappable().performClick()
        // The picker request, answered further down with a file.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Under the picker every screen of the app is covered: the process lifecycle stops, then starts again.
        val task = ShadowAppTask.newInstance()
        // The lifecycle callback looks at the app's tasks, so one task is registered to see
        // whether it gets removed.
        shadowOf(activity.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        // The app's own process lifecycle observer is run directly: stop, then start, as behind
        // the picker.
        `CoreApplication$initLifecycle$1`(activity.application as TorletiaApplication).run { onStop(ProcessLifecycleOwner.get()); onStart(ProcessLifecycleOwner.get()) }
        // Fifty idles give the observer at least half a second of real time.
        repeat(50) { idle() }
        assertTrue(!shadowOf(task).isFinishedAndRemoved && !activity.isFinishing)
        // Three bytes, not a decodable image; only the file path matters here.
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertEquals(1, activity.chatImageAdapter.itemCount)

        // The picked image shows as a thumbnail above the input, which stays on screen.
        activity.binding.rvImageUploaded.row<ChatImageViewHolder>(0).binding.ivDelete.tappable()
        activity.binding.etComment.tappable().setText("Look")
        activity.binding.ivSend.tappable().performClick()
        waitFor("text and image sent as replies") {
            // The text and the image are sent as two messages, each carrying the reply.
            activity.chatMessagePagingAdapter.snapshot().count { it != null && it.isMine && it.replyMessage?.message == "Hi Mina" } == 2
        }
        val image = activity.chatMessagePagingAdapter.snapshot().first { it!!.isMine && it.medias != null }!!
        // The image's address points at this test's server, so the upload went through it.
        assertEquals(server.port(), URL(image.medias!!.single()).port)

        // Tapping the sent image opens it in the image viewer.
        val row = activity.chatMessagePagingAdapter.snapshot().indexOf(image)
        activity.binding.rvChatMessages.row<SentChatMessageHolder>(row).binding.cvImageArea.tappable().performClick()
        waitFor("image viewer") { runCatching { activity.imageViewerDialog }.isSuccess }
        // The viewer opens at the tapped image, the only one, index 0.
        assertEquals(0, activity.imageViewerDialog.currentPosition())
    }

    /** The first sticker button loads pack 3; a tapped sticker is sent as an image naming its file; the pack's link opens its shop page. */
    @Test
    fun sendsSticker() {
        val activity = openChatroom()
        activity.binding.ivSticker1.tappable().performClick()
        activity.binding.chatStickerView.binding.rvStickers.row<StickerViewHolder>(0).binding.clRoot.tappable().performClick()
        // The sticker is sent as an image whose address names the pack and the file.
        waitFor("sticker sent") { activity.messages().any { it.isMine && it.medias.orEmpty().single().endsWith("/stickers/3/01.png") } }
        activity.binding.chatStickerView.binding.flLineLink.tappable().performClick()
        assertEquals(server.baseUrl() + "/pages/stickers", shadowOf(activity).nextStartedActivity.data.toString())
    }

    /** Mina's own message offers unsend (it stays, emptied) and delete (gone from her list). */
    @Test
    fun unsendsAndDeletesOwnMessages() {
        val activity = openChatroom {
            server.post(minaToken, "/dating/chats/$it/messages", "{\"type\":0,\"message\":\"first\"}")
            server.post(minaToken, "/dating/chats/$it/messages", "{\"type\":0,\"message\":\"second\"}")
        }
        val list = activity.binding.rvChatMessages
        waitFor("my messages") { activity.messages().size == 2 }
        // The list holds the newest first, so "second" comes before "first".
        val (second, first) = activity.messages().map { it.messageId }
        // Row 0 is the newest message, "second".
        list.row<SentChatMessageHolder>(0).binding.cvTextArea.performLongClick()
        activity.actions().llUnsendMessage.performClick()
        activity.confirm()
        // An unsent message stays in the list, flagged as unsent.
        waitFor("unsent") { activity.messages().first { it.messageId == second }.unsent }

        // Row 1 is now "first".
        list.row<SentChatMessageHolder>(1).binding.cvTextArea.performLongClick()
        activity.actions().llDeleteMessage.performClick()
        activity.confirm()
        waitFor("deleted") { activity.messages().none { it.messageId == first } }
        // Only the unsent message is left.
        assertEquals(listOf(second), activity.messages().map { it.messageId })
    }

    /** Ken's question card; Mina's first choice is sent and shows as her answer. */
    @Test
    fun answersQuestion() {
        // Type 4 is a question card naming question q1.
        val activity = openChatroom { server.post(kenToken, "/dating/chats/$it/messages", "{\"type\":4,\"question_id\":\"q1\"}") }
        activity.binding.rvChatMessages.row<ChatQuestionHolder>(0).binding.llFirstChoice.tappable().performClick()
        // The first choice is stored as answer "1" under Mina's name.
        waitFor("answer") { activity.messages().single().question?.answers.orEmpty().any { it.user.name == "Mina" && it.answer == "1" } }
    }

    /** Options, report, a reason: the server stores Mina's report on Ken with that reason. */
    @Test
    fun reportsUserFromChatroom() {
        val activity = openChatroom()
        activity.binding.ivOptions.performClick()
        waitFor("options") { activity.reportUserDialog.isAdded }
        activity.reportUserDialog.binding.llReportUser.performClick()
        waitFor("reasons") { activity.reportContentDialog.isAdded }
        activity.reportContentDialog.binding.llBadContentTwo.performClick()
        waitFor("report stored") { server.reports().isNotEmpty() }
        val report = server.reports().single()
        assertEquals("bad_content_2", report["reason"])
        // param_id is the reported user's id, the profile loaded in the chatroom.
        assertEquals(activity.chatViewModel.userProfile!!.userId, report["param_id"])
    }

    /** In the chat list, a long press on the conversation and OK: the chatroom is deleted and leaves the list. */
    @Test
    fun deletesChatroomFromChatList() {
        // The app is not launched here; the fragment is hosted directly, with Mina as the session.
        match { server.post(kenToken, "/dating/chats/$it/messages", "{\"type\":0,\"message\":\"Hi Mina\"}") }
        val host = Robolectric.buildActivity(ChatHost::class.java).setup().get()
        val list = DatingChatListFragment()
        // commitNow creates the fragment's view at once, so its list can be read on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        list.requireView().findViewById<RecyclerView>(com.obtefen.spacexl.R.id.rvMessages)!!.row<ChatInfoHolder>(0).binding.llRoot.performLongClick()
        // The confirmation is shown by the list fragment, not by the activity.
        list.childFragmentManager.confirm()
        waitFor("chatroom gone") { list.chatPagingAdapter.itemCount == 0 }
    }

    /** From the chatroom: options, block, OK: Ken is blocked and the chatroom closes. */
    @Test
    fun blocksUserAndLeaves() {
        val activity = openChatroom()
        activity.binding.ivOptions.performClick()
        waitFor("options") { activity.reportUserDialog.isAdded }
        activity.reportUserDialog.binding.llBlockUser.performClick()
        activity.confirm()
        waitFor("chatroom closed") { activity.isFinishing }
        // Read back as Mina: her blocked list must include Ken.
        val blocked = URL(server.baseUrl() + "/dating/users/blocked").openConnection().apply { setRequestProperty("Authorization", minaToken) }
        assertTrue(blocked.getInputStream().bufferedReader().readText().contains("\"name\":\"Ken\""))
    }
}

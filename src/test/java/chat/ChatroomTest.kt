package chat

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.api.ApiService
import app.dating4.DatingRepository
import app.notify.JobApp
import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity
import com.obtefen.spacexl.constants.Constants
import dating.DatingStore
import image.ImageModule
import network2.NetworkModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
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
    private fun openChatroom(): DatingChatroomActivity {
        System.setProperty("stubs.port", server.port().toString())
        val app = ApplicationProvider.getApplicationContext<Application>()
        io.realm.Realm.init(app)
        stopKoin()
        startKoin {
            androidContext(app)
            modules(di.AppModules.modules + listOf(NetworkModules.appModule, ImageModule.imageModule, module {
                single { ApiService(get()) }
                single { Constants(get()) }
                single { DatingStore(get(), JobApp.Police) }
                single { DatingRepository() }
            }))
        }
        val (otherToken, otherId) = dater("Ken")
        val (myToken, myId) = dater("Mina")
        kenToken = otherToken
        server.post(otherToken, "/dating/users/$myId/feel", "{\"feel\":\"like\"}")
        val match = server.post(myToken, "/dating/users/$otherId/feel", "{\"feel\":\"like\"}")
        chatId = Regex("\"chat_id\":\"([^\"]+)\"").find(match)!!.groupValues[1]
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
}

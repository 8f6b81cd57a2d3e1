// Not compiled yet: the chatroom test (J22/J23). It passed in a scratch build where DatingChatroomActivity
// and its ui pieces compiled; move it to src/test/java/chat/ when DatingChatroomActivity.kt leaves left-out.txt.
package chat

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiManager
import app.api.ApiService
import app.dating.chat.DatingRemoteDataSource
import app.dating4.DatingRepository
import app.model.Gender
import app.notify.JobApp
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.data.DatingSignupReqBody
import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity
import com.obtefen.spacexl.constants.Constants
import com.obtefen.spacexl.mvvm.model.data.login.SignUpReqBody
import dating.DatingStore
import image.ImageModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.ApiResponse
import network2.NetworkModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.server.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** J22/J23: a matched user opens the chatroom (D18, D20), sends a text (D19a) and sees it in the list. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatroomTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    private fun <T> onIo(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        waitFor("io") { result.isCompleted }
        return runBlocking { result.await() }
    }

    /** A host account with a dating profile; returns its token and dating user id. */
    private fun dater(name: String): Pair<String, String> = onIo {
        val koin = GlobalContext.get()
        val host = (koin.get<ApiManager>().getAccountApi().signUp(koin.get<Constants>().getSiteUrl(), SignUpReqBody(ReplacementServer.facebookToken(name), 0)) as ApiResponse.Success).data.data
        val store = koin.get<DatingStore>()
        store.authToken = host.token
        store.cachedToken = host.token
        val body = DatingSignupReqBody(name, Gender.Female, JobApp.Police.appId, host.userId, "nurse", 631152000L, listOf(), listOf(), null, null, null, companyId = null)
        DatingRemoteDataSource().signup(body).toList()
        host.token!! to store.myProfile!!.userId
    }

    private fun like(token: String, userId: String): String {
        val c = URL(server.baseUrl() + "/dating/users/$userId/feel").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", token)
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{\"feel\":\"like\"}".toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    @Test
    fun opensChatroomAndSendsText() {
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
        like(otherToken, myId)
        val chatId = Regex("\"chat_id\":\"([^\"]+)\"").find(like(myToken, otherId))!!.groupValues[1]

        val intent = Intent(app, DatingChatroomActivity::class.java).putExtra("intent_dating_chat_id", chatId)
        val activity = Robolectric.buildActivity(DatingChatroomActivity::class.java, intent).setup().get()
        waitFor("chat info") { activity.binding.tvUserName.text.toString() == "Ken" }

        activity.binding.etComment.setText("Hello Ken")
        activity.binding.ivSend.performClick()
        waitFor("sent message in the list") {
            activity.chatMessagePagingAdapter.snapshot().any { it?.message == "Hello Ken" && it.isMine }
        }
        assertEquals("", activity.binding.etComment.text.toString())
    }
}

/*
 * Checks that reporting a user reaches a local replacement server. Koin is rebuilt with the app's
 * network module plus the singletons the calls resolve. Two accounts are signed up, and the
 * reporter's token is put into the dating store. Reporting the second account must emit Loading,
 * then Success, and leave one record on the server. Reporting an id the server never issued ends
 * in an Error with code 404.
 */
package data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.ApiManager
import app.api.ApiService
import app.dating.chat.DatingRemoteDataSource
import app.headers.AuthManager
import app.model.BadContentOne
import app.model.UserActor
import app.notify.JobApp
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.spacexl.constants.Constants
import com.obtefen.spacexl.mvvm.model.data.login.SignUpReqBody
import dating.DatingStore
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
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer
import state.ChatState

/** Reporting a user through DatingRemoteDataSource reaches the server; an unknown user is a 404 error state. */
@RunWith(RobolectricTestRunner::class)
class DatingReportTest {
    /**
     * Port 0 lets the server take any free port; server.port() reads it back before Koin starts.
     */
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun reportSendsTheCallAndUnknownUserIsAnError() = runBlocking {
        System.setProperty("stubs.port", server.port().toString())
        // Koin refuses a second start while one is running, so any earlier context is stopped
        // first.
        stopKoin()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(NetworkModules.appModule, module {
                single { ApiService(get()) }
                single { ApiManager(get()) }
                single { Constants(get()) }
                single { DeslaConstants(get()) }
                single { DatingStore(get(), JobApp.Police) }
                single { AuthManager() }
            })
        }
        val koin = GlobalContext.get()
        val api = koin.get<ApiManager>().getAccountApi()
        val site = koin.get<Constants>().getSiteUrl()
        // Each sign-up must succeed: any other ApiResponse makes the cast throw and fails the test
        // here.
        val me = (api.signUp(site, SignUpReqBody(ReplacementServer.facebookToken("reporter"), 0)) as ApiResponse.Success).data.data
        val other = (api.signUp(site, SignUpReqBody(ReplacementServer.facebookToken("reported"), 0)) as ApiResponse.Success).data.data
        koin.get<DatingStore>().cachedToken = me.token

        val source = DatingRemoteDataSource()
        // toList collects until the flow completes, so the list holds every state the report
        // emitted, in order.
        val sent = source.report(UserActor(other.userId), BadContentOne.INSTANCE).toList()
        assertEquals(listOf(ChatState.Loading, ChatState.Success(Unit)), sent)
        assertEquals(other.userId, server.reports().single()["param_id"])

        val unknown = source.report(UserActor("nobody"), BadContentOne.INSTANCE).toList()
        assertEquals(404, (unknown.last() as ChatState.Error).code)
        // The count is still one, so the failed report on "nobody" recorded nothing on the server.
        assertEquals(1, server.reports().size)
    }
}

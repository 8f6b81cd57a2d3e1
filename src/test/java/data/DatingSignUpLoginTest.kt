/*
 * Checks the dating account's life cycle against a local replacement server. A host account is
 * signed up first, and its token and id are put into the dating store. A dating login with that id
 * must then fail with 404. A dating sign-up must emit a profile and store it in both the dating
 * store and the repository. A second login must then succeed and leave its token as the store's
 * session.
 */
package data

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiManager
import app.api.ApiService
import app.dating.chat.DatingRemoteDataSource
import app.dating4.DatingRepository
import app.headers.AuthManager
import app.model.Gender
import app.notify.JobApp
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.data.DatingSignupReqBody
import com.obtefen.spacexl.constants.Constants
import com.obtefen.spacexl.mvvm.model.data.login.SignUpReqBody
import dating.DatingStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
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
import org.robolectric.Shadows.shadowOf
import replacement.server.ReplacementServer
import state.ChatState
import java.time.Duration

/** Dating login of a host user without a dating account is a 404; sign-up stores the profile, then login works. */
@RunWith(RobolectricTestRunner::class)
class DatingSignUpLoginTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * Collects a flow without blocking the main looper. Blocking it would stall any step that
     * waits on that looper.
     */
    private fun <T> collect(flow: Flow<T>): List<T> {
        // The flow runs on the IO dispatcher, so this thread stays free to drive the looper.
        val result = GlobalScope.async(Dispatchers.IO) { flow.toList() }
        // Robolectric's main looper only runs when told to, so it is advanced in 10 ms steps until
        // collection finishes.
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // By this point the result is already complete, so await returns at once.
        return runBlocking { result.await() }
    }

    @Test
    fun signUpStoresTheProfileAndLoginThenSucceeds() {
        System.setProperty("stubs.port", server.port().toString())
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Realm must be initialised before any Realm instance is opened in this process.
        io.realm.Realm.init(app)
        stopKoin()
        startKoin {
            androidContext(app)
            modules(NetworkModules.appModule, module {
                single { ApiService(get()) }
                single { ApiManager(get()) }
                single { Constants(get()) }
                single { DeslaConstants(get()) }
                single { DatingStore(get(), JobApp.Police) }
                single { AuthManager() }
                single { DatingRepository() }
            })
        }
        val koin = GlobalContext.get()
        val store = koin.get<DatingStore>()
        // Only the host sign-up is a bare suspend call, so it alone needs runBlocking; the flows
        // go through collect.
        val host = runBlocking {
            (koin.get<ApiManager>().getAccountApi().signUp(koin.get<Constants>().getSiteUrl(), SignUpReqBody(ReplacementServer.facebookToken("dater"), 0)) as ApiResponse.Success).data.data
        }
        // Unlike the report test, this one sets authToken and userId rather than cachedToken.
        store.authToken = host.token
        store.userId = host.userId
        val source = DatingRemoteDataSource()

        // The host account exists, but it has no dating account yet, so login ends in Error 404.
        assertEquals(404, (collect(source.login(host.userId)).last() as ChatState.Error).code)

        val body = DatingSignupReqBody("Mina", Gender.Female, JobApp.Police.appId, host.userId, "nurse", 631152000L, listOf(), listOf(), null, null, null, companyId = null)
        val profile = (collect(source.signup(body)).last() as ChatState.Success).data
        // The profile emitted by signup must be the one the store now holds, compared by userId.
        assertEquals(profile.userId, store.myProfile?.userId)
        // The repository must hold the same id as its dating user id.
        assertEquals(profile.userId, koin.get<DatingRepository>().getDatingUserInfo().datingUserId)

        val login = collect(source.login(host.userId)).last() as ChatState.Success
        assertEquals(profile.userId, login.data.userId)
        // The token returned by login must be the one the store now keeps as its session.
        assertEquals(login.data.token, store.session)
    }
}

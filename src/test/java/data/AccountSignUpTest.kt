/*
 * Runs AccountRepository against the ReplacementServer, using a hand-built Koin graph and a real
 * Realm. One account is followed through login, sign-up, profile refresh, email verification, a
 * simulated restart and logout. Each call returns a Flow of ChatState, which collect drains, and
 * the test asserts on its first or last state. The steps share state through the repository,
 * UserInfoStore and DatingStore, so their order matters: sign-up comes before the refresh,
 * verifyEmail before verifyMyCode, and logout comes last.
 */
package data

import account.AccountRepository
import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiManager
import app.api.ApiService
import app.dating4.DatingRepository
import app.headers.AuthManager
import app.notify.JobApp
import app.user.UserInfoStore
import com.obtefen.spacexl.constants.Constants
import com.obtefen.spacexl.initializer.RealmInitializer
import com.obtefen.spacexl.mvvm.model.data.login.LoginReqBody
import com.obtefen.spacexl.mvvm.model.data.login.SignUpReqBody
import com.torletia.base.mvvm.model.data.verify.VerifyEmailReqBody
import com.torletia.base.mvvm.model.data.verify.VerifyMyCodeReqBody
import dating.DatingStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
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
import user.storage.UserRepository

/** An unknown Facebook account gets 404 at login; sign-up stores the new user (Realm and memory); the company email is verified by its code; logout clears it all. */
@RunWith(RobolectricTestRunner::class)
class AccountSignUpTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /** Collects off the main thread while running the main looper, since the flows store on Dispatchers.Main. */
    private fun <T> collect(flow: Flow<T>): List<T> {
        // Robolectric runs main-looper work only when the looper is idled. This loop advances it
        // in 10 ms steps until the collection on IO finishes. runBlocking then only unwraps the
        // finished result and rethrows any failure from the flow.
        val result = GlobalScope.async(Dispatchers.IO) { flow.toList() }
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        return runBlocking { result.await() }
    }

    @Test
    fun loginNotFoundThenSignUpStoresTheUser() {
        // The port is set before startKoin, so it is in place before any module below is built.
        System.setProperty("stubs.port", server.port().toString())
        val app = ApplicationProvider.getApplicationContext<Application>()
        RealmInitializer().create(app)
        // startKoin fails while a Koin context is running, so any context that is already started
        // is stopped first.
        stopKoin()
        startKoin {
            androidContext(app)
            // Each get() inside a definition resolves another singleton from this graph, or the
            // Android context bound by androidContext. A missing entry fails when it is first
            // resolved.
            modules(NetworkModules.appModule, module {
                single { ApiService(get()) }
                single { ApiManager(get()) }
                single { Constants(get()) }
                single { DatingStore(get(), JobApp.Police) }
                single { AuthManager() }
                single { AnalyticsTracker(get()) }
                single { UserInfoStore(get()) }
                single { UserRepository() }
                single { DatingRepository() }
            })
        }
        val repository = AccountRepository()
        val fbToken = ReplacementServer.facebookToken("new.nurse")

        // The unknown account emits Loading first and ends in an Error that carries HTTP status
        // 404.
        val login = collect(repository.login(LoginReqBody(fbToken, 0)))
        assertEquals(ChatState.Loading, login.first())
        assertEquals(404, (login.last() as ChatState.Error).code)

        // The same Facebook token now signs up. The user in the last Success state must match both
        // the repository's in-memory detail and DatingStore's app user id.
        val signUp = collect(repository.signUp(SignUpReqBody(fbToken, 0)))
        val user = (signUp.last() as ChatState.Success).data.data
        assertEquals(user.userId, repository.myUserDetailInfo?.userId)
        assertEquals(user.token, repository.myUserDetailInfo?.token)
        assertEquals(user.userId, GlobalContext.get().get<DatingStore>().appUserId)
        // The stored session's host token authorises the profile refresh.
        val me = collect(repository.getMyUserInfo()).last() as ChatState.Success
        assertEquals(user.userId, me.data.data.userId)

        // The company email gets a code; a wrong code is refused, the sent one verifies.
        val email = "new.nurse@hospital.example"
        // verifyEmail must succeed first, because it makes the server issue the code that
        // lastEmailCode reads back below.
        assertEquals(true, collect(repository.verifyEmail(VerifyEmailReqBody(email))).last() is ChatState.Success)
        val wrong = collect(repository.verifyMyCode(VerifyMyCodeReqBody("000000x"))).last()
        // Any 4xx status counts as the refusal; the exact code is not pinned.
        assertEquals(true, (wrong as ChatState.Error).code in 400..499)
        val right = collect(repository.verifyMyCode(VerifyMyCodeReqBody(server.lastEmailCode(email))))
        assertEquals(ChatState.Success(Unit), right.last())

        // After a restart: memory is empty, the stored user restores the session for the profile refresh.
        GlobalContext.get().get<UserInfoStore>().setUserInfo(null)
        assertEquals(user.userId, AccountRepository().myUserDetailInfo?.userId)
        assertEquals(true, collect(AccountRepository().getMyUserInfo()).last() is ChatState.Success)

        // Logout clears the stored user and the session.
        assertEquals(ChatState.Success(Unit), collect(repository.logout()).last())
        // After logout, the in-memory detail is null and DatingStore's authToken is an empty
        // string.
        assertEquals(null, repository.myUserDetailInfo)
        assertEquals("", GlobalContext.get().get<DatingStore>().authToken)
    }
}

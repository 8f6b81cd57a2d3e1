package app.dating3

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.account.AccountViewModel
import app.model.Gender
import app.model.SocialProvider
import com.obtefen.spacexl.initializer.KoinInitializer
import com.obtefen.spacexl.initializer.RealmInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.server.ReplacementServer
import state.ChatState
import user.storage.UserRepository as AccountDatabase

/** J29: blocking a user through DatingUserProfileViewModel lists them as blocked (BlockUsersLoader, D9); unblocking empties the list. */
@RunWith(RobolectricTestRunner::class)
class DatingBlockTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun blockListsTheUserAndUnblockRemovesThem() {
        System.setProperty("stubs.port", server.port().toString())
        stopKoin()
        val app = ApplicationProvider.getApplicationContext<Application>()
        RealmInitializer().create(app)
        KoinInitializer().create(app)
        val other = dater("blocked.one", "Ben", Gender.Male)
        // The blocker uses another phone: the stored host account is only its own.
        runBlocking { GlobalContext.get().get<AccountDatabase>().deleteAllUserDetailInfo() }
        dater("blocker", "Amy", Gender.Female)

        val users = GlobalContext.get().get<DatingUserProfileViewModel>()
        users.blockUser(other, true)
        assertEquals(ChatState.Success(Unit), users.blockResult.await())
        users.fetchBlockedUsers()
        assertEquals(listOf(other), (users.blockUsersResult.await() as ChatState.Success).data.map { it.userId })

        users.blockResult.value = null
        users.blockUser(other, false)
        users.blockResult.await()
        users.blockUsersResult.value = null
        users.fetchBlockedUsers()
        assertEquals(emptyList<Any>(), (users.blockUsersResult.await() as ChatState.Success).data)
    }

    /** A host account signed up through AccountViewModel with its dating account; it is then the session's. */
    private fun dater(account: String, name: String, gender: Gender): String {
        val koin = GlobalContext.get()
        val host = koin.get<AccountViewModel>()
        host.signUp(ReplacementServer.facebookToken(account), SocialProvider.Facebook)
        val hostId = (host.signUpLiveData.await() as ChatState.Success).data.data!!.userId!!
        val dating = koin.get<DatingAccountViewModel>()
        dating.signUp(hostId, name, gender, 631152000L, emptyList(), emptyList(), null, null, null, null)
        return (dating.signupResult.await() as ChatState.Success).data.userId
    }

    private fun <T> LiveData<ChatState<T>>.await(): ChatState<T> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.takeIf { it !is ChatState.Loading }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }
}

package data

import android.app.Application
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.api.ApiManager
import app.api.ApiService
import app.dating.chat.DatingChatRemoteDataSource
import app.headers.AuthManager
import app.model.Gender
import app.notify.JobApp
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.data.DatingSignupReqBody
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile
import com.obtefen.desla.mvvm.model.data.PostUserFeelReqBody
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
import source.DatingChatSource
import source.DatingMessageSource
import state.ChatState

/** J20-J22: after a mutual like the chat list pages in the chat; a sent text comes back in the message pages. */
@RunWith(RobolectricTestRunner::class)
class DatingChatTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun mutualLikeOpensAChatWhoseMessagesPage() = runBlocking {
        System.setProperty("stubs.port", server.port().toString())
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
        val api = koin.get<ApiManager>()
        val desla = koin.get<DeslaConstants>()
        val auth = koin.get<AuthManager>()
        suspend fun dater(name: String, gender: Gender): MyDatingUserProfile {
            val host = (api.getAccountApi().signUp(koin.get<Constants>().getSiteUrl(), SignUpReqBody(ReplacementServer.facebookToken(name), 0)) as ApiResponse.Success).data.data
            val body = DatingSignupReqBody(name, gender, JobApp.Police.appId, host.userId, "nurse", 631152000L, listOf(), listOf(), null, null, null, companyId = null)
            return (api.datingApi.signup(desla.getTermsText(), auth.getHeaders(host.token), body) as ApiResponse.Success).data
        }
        val a = dater("ann", Gender.Female)
        val b = dater("ben", Gender.Male)
        api.datingApi.postUserFeel(desla.getUserHint(b.userId), auth.getHeaders(a.token), PostUserFeelReqBody("like"))
        api.datingApi.postUserFeel(desla.getUserHint(a.userId), auth.getHeaders(b.token), PostUserFeelReqBody("like"))
        koin.get<DatingStore>().cachedToken = a.token

        val first = PagingSource.LoadParams.Refresh<Long>(null, 50, false)
        val chat = (DatingChatSource().load(first) as PagingSource.LoadResult.Page).data.single()
        val sent = DatingChatRemoteDataSource().sendMessage(chat.chatId, "hello", listOf(), "", null).toList()
        assertEquals(listOf(ChatState.Loading, ChatState.Success(Unit)), sent)

        val page = DatingMessageSource(chat.chatId).load(first) as PagingSource.LoadResult.Page
        assertEquals("hello", page.data.first().message)
        assertEquals(null, page.nextKey)
    }
}

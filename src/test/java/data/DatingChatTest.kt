/*
 * Drives the dating data sources and paging sources against the ReplacementServer, using a
 * hand-built Koin graph. Each test calls startApp first and creates its daters directly through
 * the account and dating APIs. Before using the sources, it sets DatingStore.cachedToken to one
 * dater's token. Flow results are drained by collect, which idles the main looper. The chat test
 * is the exception: it collects inside runBlocking and calls the paging sources' load directly.
 */
package data

import android.app.Application
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.api.ApiManager
import app.api.ApiService
import android.os.Looper
import app.dating.chat.DatingChatRemoteDataSource
import app.dating.chat.DatingRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import org.robolectric.Shadows.shadowOf
import java.time.Duration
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

/** After a mutual like the chat list pages in the chat; a sent text comes back in the message pages. */
@RunWith(RobolectricTestRunner::class)
class DatingChatTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * Any running Koin context is stopped before startKoin, which fails while one is running.
     * DeslaConstants is registered because dater and the chat test read values from it.
     */
    private fun startApp() {
        System.setProperty("stubs.port", server.port().toString())
        io.realm.Realm.init(ApplicationProvider.getApplicationContext())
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
                single { app.dating4.DatingRepository() }
            })
        }
    }

    /**
     * This is read through GlobalContext on every access, so it always refers to the context that
     * the latest startApp started.
     */
    private val koin get() = GlobalContext.get()

    /** A host user with a dating account, made through the APIs directly. */
    private suspend fun dater(name: String, gender: Gender): MyDatingUserProfile {
        val api = koin.get<ApiManager>()
        // The cast fails the test with a ClassCastException if the server answers with anything
        // other than Success.
        val host = (api.getAccountApi().signUp(koin.get<Constants>().getSiteUrl(), SignUpReqBody(ReplacementServer.facebookToken(name), 0)) as ApiResponse.Success).data.data
        val body = DatingSignupReqBody(name, gender, JobApp.Police.appId, host.userId, "nurse", 631152000L, listOf(), listOf(), null, null, null, companyId = null)
        // The dating sign-up is authorised by the host token just created, so the host account
        // must exist first.
        return (api.datingApi.signup(koin.get<DeslaConstants>().getTermsText(), koin.get<AuthManager>().getHeaders(host.token), body) as ApiResponse.Success).data
    }

    private fun <T> collect(flow: Flow<T>): List<T> {
        // Work that the flow posts to the main thread runs only when Robolectric's looper is
        // idled. The loop therefore idles it in 10 ms steps while the flow collects on IO.
        val result = GlobalScope.async(Dispatchers.IO) { flow.toList() }
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        return runBlocking { result.await() }
    }

    /** The other dater is matched and counted by the filters until blocked; free VIP is granted once per period. */
    @Test
    fun matchingBlockAndFreeVip() {
        startApp()
        // runBlocking creates amy and then bob, in that order; a and b are their dating profiles.
        val (a, b) = runBlocking { dater("amy", Gender.Female) to dater("bob", Gender.Male) }
        koin.get<DatingStore>().cachedToken = a.token
        val source = DatingRemoteDataSource()
        // Returns the user ids in the last emitted state. If the final state is not Success, the
        // cast fails.
        fun matched() = (collect(source.getMatchingUsers(25.03, 121.56)).last() as ChatState.Success).data.data.map { it.userId }
        assertEquals(listOf(b.userId), matched())
        // The filtered-user count goes by the age range (born 1990: in 30..40, not in 40..50).
        fun filtered(min: Int, max: Long) = (collect(source.getFilteredUsers(null, null, null, min, max)).last() as ChatState.Success).data.total
        assertEquals(1, filtered(30, 40L))
        assertEquals(0, filtered(40, 50L))
        // Once amy blocks bob, he drops out of her matches.
        assertEquals(ChatState.Success(Unit), collect(source.blockUser(b.userId, true)).last())
        assertEquals(listOf<String>(), matched())

        // The first free VIP claim succeeds and marks the stored profile as VIP. A second claim in
        // the same period is refused with HTTP 409 Conflict.
        assertEquals(ChatState.Success(Unit), collect(source.getFreeVip()).last())
        assertEquals(true, koin.get<DatingStore>().myProfile?.isVip)
        assertEquals(409, (collect(source.getFreeVip()).last() as ChatState.Error).code)
    }

    /** A picked photo is uploaded under a generated name that the server stores it by. */
    @Test
    fun uploadStoresThePhotoUnderItsName() {
        startApp()
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Four known bytes let the test compare the server's stored copy byte by byte.
        val photo = java.io.File(context.cacheDir, "pick.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val sent = collect(DatingRemoteDataSource().uploadFile(context, android.net.Uri.fromFile(photo))).last()
        val name = (sent as ChatState.Success).data.fileName
        // The generated name keeps the picked file's .jpg suffix, and uploadedFile finds the bytes
        // under exactly that name.
        assertEquals(true, name.endsWith(".jpg"))
        assertEquals(listOf<Byte>(1, 2, 3, 4), server.uploadedFile(name)?.toList())
    }

    @Test
    fun mutualLikeOpensAChatWhoseMessagesPage() = runBlocking {
        startApp()
        val api = koin.get<ApiManager>()
        val desla = koin.get<DeslaConstants>()
        val auth = koin.get<AuthManager>()
        val a = dater("ann", Gender.Female)
        val b = dater("ben", Gender.Male)
        // Each like is posted with the liker's token toward the other user's hint. The pair of
        // likes makes the match, so ann's chat list then holds exactly one chat.
        api.datingApi.postUserFeel(desla.getUserHint(b.userId), auth.getHeaders(a.token), PostUserFeelReqBody("like"))
        api.datingApi.postUserFeel(desla.getUserHint(a.userId), auth.getHeaders(b.token), PostUserFeelReqBody("like"))
        koin.get<DatingStore>().cachedToken = a.token

        // This is a first load with no key, up to 50 items and no placeholders. The same params
        // serve both paging sources.
        val first = PagingSource.LoadParams.Refresh<Long>(null, 50, false)
        val chat = (DatingChatSource().load(first) as PagingSource.LoadResult.Page).data.single()
        val sent = DatingChatRemoteDataSource().sendMessage(chat.chatId, "hello", listOf(), "", null).toList()
        assertEquals(listOf(ChatState.Loading, ChatState.Success(Unit)), sent)

        val page = DatingMessageSource(chat.chatId).load(first) as PagingSource.LoadResult.Page
        assertEquals("hello", page.data.first().message)
        // A null nextKey means the message list ends on this page.
        assertEquals(null, page.nextKey)
    }
}

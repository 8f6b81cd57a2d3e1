/*
 * Drives the app's account API through its Koin network module against a local replacement server
 * to reach all three call outcomes. Logging in an account that never signed up gives an ApiError
 * with 404. Signing up, then calling getMe with AuthManager's headers, gives a Success for the
 * same user. The same call after the server stops gives an ApiException.
 */
package network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.ApiManager
import app.api.ApiService
import app.headers.AuthManager
import app.notify.JobApp
import com.obtefen.spacexl.constants.Constants
import com.obtefen.spacexl.mvvm.model.data.login.LoginReqBody
import com.obtefen.spacexl.mvvm.model.data.login.SignUpReqBody
import dating.DatingStore
import kotlinx.coroutines.runBlocking
import network2.NetworkModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer

/** The call adapter's three outcomes, through the app's own Koin network module and ApiManager. */
@RunWith(RobolectricTestRunner::class)
class ApiCallAdapterTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun successApiErrorAndApiException() = runBlocking {
        // The server's port goes into the stubs.port system property before Koin starts.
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
                single { DatingStore(get(), JobApp.Police) }
                single { AuthManager() }
            })
        }
        val koin = GlobalContext.get()
        val api = koin.get<ApiManager>().getAccountApi()
        val constants = koin.get<Constants>()
        val fbToken = ReplacementServer.facebookToken("adapter.test")

        // An account never signed up: host login answers 404.
        val login = api.login(constants.getPrivacyUrl(), LoginReqBody(fbToken, 0))
        // The call returns the error as a value rather than throwing, and the status sits in
        // code.value.
        assertEquals(404, (login as ApiError).code.value)

        // Sign-up, then GET me with the new token in the app's headers.
        val signUp = api.signUp(constants.getSiteUrl(), SignUpReqBody(fbToken, 0)) as ApiResponse.Success
        val token = signUp.data.data.token!!
        val headers = koin.get<AuthManager>().getHeaders(token)
        // toList keeps the map's iteration order, so the header names must come in exactly this
        // order.
        assertEquals(listOf("Authorization", "app_version", "platform"), headers.keys.toList())
        val me = api.getMe(constants.getSupportUrl(), headers)
        // The token from sign-up must identify the same user to getMe.
        assertEquals(signUp.data.data.userId, (me as ApiResponse.Success).data.data.userId)

        // The server gone: the call fails without a response.
        server.stop()
        // With nothing listening, the call returns an ApiException value rather than throwing.
        assertTrue(api.getMe(constants.getSupportUrl(), headers) is ApiException)
    }
}

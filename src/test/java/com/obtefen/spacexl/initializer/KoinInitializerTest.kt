package com.obtefen.spacexl.initializer

import account.MainViewModel
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.account.AccountViewModel
import app.dating3.DatingAccountViewModel
import app.model.SocialProvider
import image.ImageLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.server.ReplacementServer
import state.ChatState

/**
 * J01/J02: the container KoinInitializer starts holds every injected class (each definition
 * resolves), and the host start runs through it: a signed-up host account is cached where
 * MainViewModel reads it, and the dating login of a host user with no dating account is a 404, the
 * landing screen's way into the dating verification.
 */
@RunWith(RobolectricTestRunner::class)
class KoinInitializerTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun containerResolvesAndTheHostStartRuns() {
        System.setProperty("stubs.port", server.port().toString())
        stopKoin()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // androidx.startup's initializers as the manifest runs them (Robolectric installs no providers).
        RealmInitializer().create(app)
        KoinInitializer().create(app)
        val koin = GlobalContext.get()

        // ImageLoader is the one definition built from a parameter (the activity it serves).
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        definitions.filter { it.primaryType != ImageLoader::class }.forEach { koin.get<Any>(it.primaryType, it.qualifier) }

        val account = koin.get<AccountViewModel>()
        account.signUp(ReplacementServer.facebookToken("landing.test"), SocialProvider.Facebook)
        val userId = (account.signUpLiveData.await() as ChatState.Success).data.data!!.userId

        val main = koin.get<MainViewModel>()
        assertEquals(userId, main.accountRepository.myUserDetailInfo?.userId)
        val dating = koin.get<DatingAccountViewModel>()
        dating.login2(userId!!)
        assertEquals(404, (dating.loginResult.await() as ChatState.Error).code)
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

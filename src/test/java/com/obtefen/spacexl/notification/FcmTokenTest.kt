package com.obtefen.spacexl.notification

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import chat.dater
import chat.waitFor
import com.obtefen.spacexl.initializer.KoinInitializer
import com.obtefen.spacexl.initializer.RealmInitializer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer

/** J42: a new push token goes to both accounts of the signed-in user (host and dating push_token PATCH). */
@RunWith(RobolectricTestRunner::class)
class FcmTokenTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun newTokenIsSentToBothAccounts() {
        System.setProperty("stubs.port", server.port().toString())
        stopKoin()
        val app = ApplicationProvider.getApplicationContext<Application>()
        RealmInitializer().create(app)
        KoinInitializer().create(app)
        val (hostToken, _) = dater("pusher")
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken("push-1")
        waitFor("push tokens") { server.pushTokens(hostToken) == listOf("push-1", "push-1") }
    }
}

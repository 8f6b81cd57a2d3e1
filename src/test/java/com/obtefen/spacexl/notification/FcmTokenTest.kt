/*
 * Checks that a new FCM push token reaches the server for a signed-in user. startApp connects the
 * app to the ReplacementServer, dater creates the account, and onNewToken is called on a service
 * that Robolectric created.
 */
package com.obtefen.spacexl.notification

import chat.dater
import chat.startApp
import chat.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer

/** A new push token goes to both accounts of the signed-in user (host and dating push_token PATCH). */
@RunWith(RobolectricTestRunner::class)
class FcmTokenTest {
    private val server = ReplacementServer().start(0)

    @After
    fun tearDown() {
        server.stop()
        // Koin's global context is stopped so that the next test's startApp can start a new one.
        stopKoin()
    }

    @Test
    fun newTokenIsSentToBothAccounts() {
        startApp(server)
        val (hostToken, _) = dater("pusher")
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken("push-1")
        // The same token is expected twice, once for each account. waitFor keeps polling because
        // the sends finish later.
        waitFor("push tokens") { server.pushTokens(hostToken) == listOf("push-1", "push-1") }
    }
}

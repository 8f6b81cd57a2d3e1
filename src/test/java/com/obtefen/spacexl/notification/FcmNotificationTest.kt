package com.obtefen.spacexl.notification

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.core.ext.ConnectionState
import app.event2.GeneralFlowBus
import app.event2.SystemEventListener
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A push goes from FcmService through WorkManager to FcmNotificationWorker, which acts by its event. */
// Its own sandbox: GeneralFlowBus is one static flow per class loader, and a collector that an earlier
// test left with an undelivered event would hold every later emit.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.event2"])
class FcmNotificationTest {
    /**
     * Listener callbacks in the order they arrived, checked as a whole list.
     */
    private val calls = mutableListOf<String>()

    @Test
    fun pushesReachOpenChatsToastOrReopenTheApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // SynchronousExecutor runs the worker inside enqueue, so a push is handled during
        // onMessageReceived. That lets the reopen check follow without waiting.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread checks. RESUMED keeps the bus collector active
            // from the start.
            val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        GeneralFlowBus.initListener(object : SystemEventListener {
            override fun onStarted() { calls += "close" }
            override fun onStatusChanged(status: ConnectionState) {}
            override fun onDataReceived(key: String, value: String) { calls += "chat:$key/$value" }
            override fun onStopped() {}
        }, owner)
        // Lets the collector start before the first emit, which would otherwise go unheard.
        shadowOf(Looper.getMainLooper()).idle()
        val service = Robolectric.buildService(FcmService::class.java).create().get()

        // A dating message: open chat screens hear of it, with the sender's name from the loc args.
        service.onMessageReceived(push("event" to "desla_new_message", "desla_chat_id" to "c9",
            "gcm.n.body_loc_key" to "desla_new_message", "gcm.n.body_loc_args" to "[\"Amy\"]"))
        // Bus events reach the listener through the main looper, so it has to be run until they
        // arrive.
        await(1)
        // Any other push with a body: screens are told to close their dialogs and the body is toasted.
        service.onMessageReceived(push("gcm.n.body" to "Welcome back"))
        await(2)
        // The chat event arrives first and the close second, the order the pushes were sent.
        assertEquals(listOf("chat:c9/Amy", "close"), calls)
        assertEquals("Welcome back", ShadowToast.getTextOfLatestToast())

        // Verification passed: the app opens again at its launcher with the payload.
        service.onMessageReceived(push("event" to "pass_user", "user_id" to "u1"))
        val reopened = shadowOf(app).nextStartedActivity
        assertEquals("pass_user", reopened.getStringExtra("event"))
        assertEquals("u1", reopened.getStringExtra("user_id"))
    }

    private fun push(vararg entries: Pair<String, String>) = RemoteMessage(Bundle().apply {
        // "gcm.n.e" set to "1" marks the message as a notification message, so RemoteMessage
        // exposes the gcm.n.* fields as its notification.
        putString("gcm.n.e", "1")
        entries.forEach { (k, v) -> putString(k, v) }
    })

    private fun await(count: Int) {
        val end = System.currentTimeMillis() + 5000
        // Gives up after 5 s without failing; the assertions that follow report a missing call.
        while (calls.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}

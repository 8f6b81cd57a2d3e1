/*
 * Checks how the bus routes each event type to a SystemEventListener callback. Each callback
 * records a string in calls, and the listener is subscribed under a resumed owner. After each
 * publish the test waits for one more call, so the recorded order matches the publish order. The
 * final list shows the mapping: status and string-pair events reach onStatusChanged and
 * onDataReceived, CloseEvent reaches onStarted and IdleEvent reaches onStopped.
 */
package app.event2

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.core.ext.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each event published on the bus reaches the matching callback of a subscribed listener. */
@RunWith(RobolectricTestRunner::class)
class GeneralFlowBusTest {
    private val calls = mutableListOf<String>()

    private val listener = object : SystemEventListener {
        override fun onStarted() { calls += "started" }
        override fun onStatusChanged(status: ConnectionState) { calls += "status:$status" }
        override fun onDataReceived(key: String, value: String) { calls += "data:$key/$value" }
        override fun onStopped() { calls += "stopped" }
    }

    @Test
    fun publishedEventsReachTheirCallbacks() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        GeneralFlowBus.initListener(listener, owner)
        // Lets the subscription start before the first publish.
        shadowOf(Looper.getMainLooper()).idle()

        GeneralFlowBus.publish(InternetStatusEvent(ConnectionState.Connected(1)))
        awaitCalls(1)
        GeneralFlowBus.publish(StringPairEvent("chat-1", "Ann"))
        awaitCalls(2)
        GeneralFlowBus.publish(CloseEvent.INSTANCE)
        awaitCalls(3)
        GeneralFlowBus.publish(IdleEvent.INSTANCE)
        awaitCalls(4)

        // "Connection(type=1)" is how ConnectionState.Connected(1) prints itself.
        assertEquals(listOf("status:Connection(type=1)", "data:chat-1/Ann", "started", "stopped"), calls)
    }

    /**
     * Returns quietly on timeout; missing calls show up in the final assertion instead.
     */
    private fun awaitCalls(count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (calls.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}

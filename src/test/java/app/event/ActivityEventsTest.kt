/*
 * Checks that an event sent on ActivityEvents reaches every screen collecting it, once per send.
 * Screen is both a LifecycleOwner and a FlowListener and counts onEvent calls. collect moves it to
 * RESUMED and launches collection of the shared event flow in its lifecycleScope, handing each
 * event to InitListenerFlow. Destroying a screen cancels that scope, so its count stops rising
 * while other screens keep receiving.
 */
package app.event

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Activity events: an event sent on ActivityEvents reaches each listener collecting it the way
 * CoreActivity.setupFlows does, once; a destroyed owner's listener gets nothing more.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityEventsTest {
    private class Screen : LifecycleOwner, FlowListener {
        /**
         * createUnsafe skips the main-thread check, so the state can be set directly from the
         * test.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
        var events = 0
        override fun onEvent() { events++ }

        /**
         * InitListenerFlow is used as the onEach action through an unchecked cast to the suspend
         * function type.
         */
        @Suppress("UNCHECKED_CAST")
        fun collect() {
            registry.currentState = Lifecycle.State.RESUMED
            ActivityEventFlow(ActivityEvents.events.asSharedFlow())
                .onEach(InitListenerFlow(this, null) as suspend (ActivityEvent) -> Unit)
                .launchIn(lifecycleScope)
        }
    }

    @Test
    fun sentEventReachesCollectingScreens() {
        val first = Screen().apply { collect() }
        val second = Screen().apply { collect() }
        // One pump lets both collectors start before the first event is sent.
        idle { true }

        ActivityEvents.instance sendEvent ActivityEvent.OnEndSplashScreen
        idle { first.events == 1 && second.events == 1 }
        assertEquals(listOf(1, 1), listOf(first.events, second.events))

        // Destroying the owner cancels its lifecycleScope and with it the second collection.
        second.registry.currentState = Lifecycle.State.DESTROYED
        ActivityEvents.instance sendEvent ActivityEvent.OnEndSplashScreen
        // Waits only on the first screen; the assertion below then shows the second stayed at 1.
        idle { first.events == 2 }
        assertEquals(listOf(2, 1), listOf(first.events, second.events))
    }

    private fun idle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // The do-while always pumps at least once, even when the condition already holds.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < end)
    }
}

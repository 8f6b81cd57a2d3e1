package app.core.click

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The view's clicks become a flow, paced by streamType over delayMs and collected in the owner's
 * lifecycleScope, so the action stops running when the owner is destroyed. A view set not enabled
 * takes no clicks.
 */
@OptIn(FlowPreview::class)
fun View.clickDebounced(
    owner: LifecycleOwner,
    delayMs: Long = 500,
    streamType: StreamType = StreamType.THROTTLE_FIRST,
    enabled: Boolean = true,
    action: () -> Unit
) {
    // Set on every call, so a later call with the default re-enables the view.
    isEnabled = enabled
    val view = this
    val clicks = callbackFlow {
        // trySend never blocks the UI thread. A click that finds the buffer full is dropped.
        view.setOnClickListener { trySend(Unit) }
        // Removes the listener when collection ends, so the view stops feeding the closed channel.
        awaitClose { view.setOnClickListener(null) }
    }
    // MIN_VALUE marks "no run yet", so the first click always passes.
    var lastRun = Long.MIN_VALUE
    val paced = when (streamType) {
        StreamType.DEBOUNCE -> clicks.debounce(delayMs)
        StreamType.THROTTLE_FIRST -> clicks.filter {
            // elapsedRealtime ignores wall-clock changes. For example, with 500 ms, clicks at 0,
            // 300 and 600 ms run at 0 and 600.
            val now = SystemClock.elapsedRealtime()
            (lastRun == Long.MIN_VALUE || now - lastRun >= delayMs).also { pass -> if (pass) lastRun = now }
        }
    }
    // Collected in lifecycleScope, so the listener is cleared when the owner is destroyed.
    paced.onEach { action() }.launchIn(owner.lifecycleScope)
}

/**
 * clickDebounced with the stream type given by number, 1 for the first StreamType (the form the
 * fragments and dialogs pass, whose default 2 is THROTTLE_FIRST).
 */
fun View.applyOnClick(owner: LifecycleOwner, delayMs: Long, streamType: Int, enabled: Boolean, action: () -> Unit) =
    clickDebounced(owner, delayMs, StreamType.values()[streamType - 1], enabled, action)

/**
 * Every click of the view runs the action, with no pacing, collected in the owner's lifecycleScope.
 */
fun View.collectClicks(owner: LifecycleOwner, action: () -> Unit) {
    val view = this
    // No pacing: each click that is sent runs action, in order.
    callbackFlow {
        view.setOnClickListener { trySend(Unit) }
        awaitClose { view.setOnClickListener(null) }
    }.onEach { action() }.launchIn(owner.lifecycleScope)
}

package listener

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import events.EventBus
import events.EventNames
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Sends LOGGING_OUT from EventBus to the listener for as long as the owner lives.
 */
object ListenerRegistry {
    fun register(listener: AppEventListener, owner: LifecycleOwner) {
        // Collects until the owner is destroyed, even while stopped; registering twice calls
        // navigateToLogout twice per event.
        EventBus.events.filter { it == EventNames.LOGGING_OUT }
            .onEach { listener.navigateToLogout() }
            .launchIn(owner.lifecycleScope)
    }
}

package startup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import events.EventBus
import events.UserLikedEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listener.AppEventListener

/**
 * Sends each liked user from EventBus to the listener for as long as the owner lives.
 */
object Initializer {
    fun register(listener: AppEventListener, owner: LifecycleOwner) {
        // Collection stops when the owner's lifecycleScope is cancelled; calling register twice
        // delivers every event twice.
        EventBus.events.filterIsInstance<UserLikedEvent>()
            .onEach { listener.onUserUpdated(it.user) }
            .launchIn(owner.lifecycleScope)
    }
}

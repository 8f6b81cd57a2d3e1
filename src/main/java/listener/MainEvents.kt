package listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.obtefen.desla.mvvm.model.data.DatingUser
import events.EventBus
import events.UserLikedEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** A dating screen that shows the match dialog when a like turns into a match. */
interface MainEvents {
    /**
     * Called on the main thread, only while the screen is started.
     */
    fun onMatchSuccess(user: DatingUser)
}

/**
 * Sends each liked user from EventBus to the screen while it is on screen (started), so only the
 * visible dating screen shows the match.
 */
object MainEventsRegistry {
    fun register(owner: LifecycleOwner, listener: MainEvents) {
        // Below STARTED the collection stops, and EventBus keeps no replay, so a like sent
        // meanwhile never reaches this screen. Registering twice shows it twice.
        EventBus.events.filterIsInstance<UserLikedEvent>()
            .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .onEach { listener.onMatchSuccess(it.user) }
            .launchIn(owner.lifecycleScope)
    }
}

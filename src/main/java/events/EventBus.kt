package events

import com.obtefen.desla.mvvm.model.data.DatingUser
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide bus for events that the application itself handles (a liked user, logging out).
 */
object EventBus {
    /**
     * No replay: an event sent with no collector is lost. With 16 events pending for a slow
     * collector, tryEmit fails and drops it.
     */
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val events: SharedFlow<Any> = flow.asSharedFlow()

    fun send(event: Any) {
        flow.tryEmit(event)
    }
}

/** Sent when the current user likes another user. */
data class UserLikedEvent(val user: DatingUser)

/** Named events without a payload. */
object EventNames {
    const val LOGGING_OUT = "logging_out"
}

package app.event

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Passes on only the ActivityEvent values of the shared activity event flow.
 */
class ActivityEventFlow(private val upstream: Flow<Any?>) : Flow<ActivityEvent> {
    override suspend fun collect(collector: FlowCollector<ActivityEvent>) {
        // Other values are dropped; collecting continues until the collector is cancelled.
        upstream.collect { if (it is ActivityEvent) collector.emit(it) }
    }
}

/**
 * Publishes an activity event to every activity collecting ActivityEvents.events; returns before
 * delivery.
 */
infix fun ActivityEvents.sendEvent(event: ActivityEvent) {
    // In GlobalScope the emit is not cancelled when the caller goes away.
    GlobalScope.launch { ActivityEvents.events.emit(event) }
}

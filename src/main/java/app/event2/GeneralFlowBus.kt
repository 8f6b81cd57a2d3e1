/*
 * Routes all app-wide events through one shared flow and fans them out to a listener by type.
 * publish hands each event to a fresh GlobalScope coroutine, so callers never suspend.
 * initListener starts four collectors on the owner's lifecycleScope, each wrapping the shared flow
 * in a Flow/FlowCollector pair that forwards only one event subclass to the matching listener
 * method. Events published while no collector is active are dropped, since the flow keeps no
 * replay.
 */
package app.event2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.event.GeneralEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 所有事件的汇总，通过collect后匹配来区分
 */
object GeneralFlowBus {
    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * value.
     */
    private val eventFlow: MutableSharedFlow<GeneralEvent> = MutableSharedFlow()

    /**
     * Each call adds four more subscriptions, so calling it twice for one owner delivers every
     * event twice; the subscriptions end when the owner's lifecycleScope is cancelled.
     */
    fun initListener(listener: SystemEventListener, owner: LifecycleOwner) {
        // 匹配事件1
        FirstEventFlow(eventFlow.asSharedFlow()).onEach {
            listener.onStatusChanged(it.internetStatus)
        }.launchIn(owner.lifecycleScope)

        // 匹配事件2
        SecondEventFlow(eventFlow.asSharedFlow()).onEach {
            listener.onDataReceived(it.first, it.second)
        }.launchIn(owner.lifecycleScope)

        // 匹配事件3
        ThirdEventFlow(eventFlow.asSharedFlow()).onEach {
            listener.onStarted()
        }.launchIn(owner.lifecycleScope)

        // 匹配事件4
        FourthEventFlow(eventFlow.asSharedFlow()).onEach {
            listener.onStopped()
        }.launchIn(owner.lifecycleScope)
    }

    /**
     * Non-suspending entry point: a slow listener delays only the launched coroutine, not the
     * caller.
     */
    fun publish(event: GeneralEvent) {
        GlobalScope.launch {
            eventFlow.emit(event)
        }
    }

    /**
     * Works like a type filter: collecting it collects the shared upstream through
     * FirstEventCollector, which passes on InternetStatusEvent values and silently drops every
     * other event.
     */
    class FirstEventFlow(private val upstream: Flow<GeneralEvent>) : Flow<InternetStatusEvent> {
        override suspend fun collect(collector: FlowCollector<InternetStatusEvent>) {
            upstream.collect(FirstEventCollector(collector))
        }
    }

    class FirstEventCollector(private val collector: FlowCollector<InternetStatusEvent>) : FlowCollector<GeneralEvent> {
        override suspend fun emit(value: GeneralEvent) {
            if (value is InternetStatusEvent) {
                collector.emit(value)
            }
        }
    }

    class SecondEventFlow(private val upstream: Flow<GeneralEvent>) : Flow<StringPairEvent> {
        override suspend fun collect(collector: FlowCollector<StringPairEvent>) {
            upstream.collect(SecondEventCollector(collector))
        }
    }

    class SecondEventCollector(private val collector: FlowCollector<StringPairEvent>) : FlowCollector<GeneralEvent> {
        override suspend fun emit(value: GeneralEvent) {
            if (value is StringPairEvent) {
                collector.emit(value)
            }
        }
    }

    class ThirdEventFlow(private val upstream: Flow<GeneralEvent>) : Flow<CloseEvent> {
        override suspend fun collect(collector: FlowCollector<CloseEvent>) {
            upstream.collect(ThirdEventCollector(collector))
        }
    }

    class ThirdEventCollector(private val collector: FlowCollector<CloseEvent>) : FlowCollector<GeneralEvent> {
        override suspend fun emit(value: GeneralEvent) {
            if (value is CloseEvent) {
                collector.emit(value)
            }
        }
    }

    class FourthEventFlow(private val upstream: Flow<GeneralEvent>) : Flow<IdleEvent> {
        override suspend fun collect(collector: FlowCollector<IdleEvent>) {
            upstream.collect(FourthEventCollector(collector))
        }
    }

    /**
     * Follows the same pattern as the first pair, so an IdleEvent reaches the collector that
     * initListener wires to onStopped.
     */
    class FourthEventCollector(private val collector: FlowCollector<IdleEvent>) : FlowCollector<GeneralEvent> {
        override suspend fun emit(value: GeneralEvent) {
            if (value is IdleEvent) {
                collector.emit(value)
            }
        }
    }
}

package com.torletia.core.component.application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.event2.CloseEvent
import app.event2.GeneralFlowBus
import app.event2.IdleEvent
import app.event2.SystemEventListener

/**
 * Process lifecycle observer: the app coming to the foreground is published as CloseEvent and
 * going to the background as IdleEvent, which GeneralFlowBus hands to onStarted / onStopped.
 */
class `CoreApplication$initLifecycle$1`(private val listener: SystemEventListener) : DefaultLifecycleObserver {
    /**
     * Runs each time the app returns to the foreground, so subscribers can see CloseEvent many
     * times in one process.
     */
    override fun onStart(owner: LifecycleOwner) {
        GeneralFlowBus.publish(CloseEvent.INSTANCE)
    }

    override fun onStop(owner: LifecycleOwner) {
        GeneralFlowBus.publish(IdleEvent.INSTANCE)
    }
}

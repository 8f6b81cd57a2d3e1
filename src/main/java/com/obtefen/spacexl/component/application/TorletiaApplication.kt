/*
 * Application that exposes itself through a static accessor and, in initMonitoring, registers
 * itself as a listener with GeneralFlowBus, Initializer and ListenerRegistry. Of its
 * AppEventListener callbacks only onStopped and navigateToLogout act: the first unregisters from
 * ProfileNavigator, the second opens LogoutActivity with a fade in and out.
 */
package com.obtefen.spacexl.component.application

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import app.base.BaseApplication
import app.core.ext.ConnectionState
import app.event2.GeneralFlowBus
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.spacexl.mvvm.view.logout.LogoutActivity
import listener.AppEventListener
import listener.ListenerRegistry
import navigation.Navigator
import navigation.ProfileNavigator
import startup.Initializer

class TorletiaApplication: BaseApplication(),AppEventListener {

    init {
        // Assigned in the constructor, before onCreate, so getApplication works once this object
        // exists; calling it earlier throws UninitializedPropertyAccessException.
        application = this
    }

    companion object {
        private lateinit var application: Application
        fun getApplication(): Application = application
    }

    override fun initMonitoring() {

        // ProcessLifecycleOwner ties each registration to the whole app's foreground and
        // background state rather than to any single activity.
        GeneralFlowBus.initListener(this, owner = ProcessLifecycleOwner.get())
        Initializer.register(this, ProcessLifecycleOwner.get())
        ListenerRegistry.register(this, ProcessLifecycleOwner.get())
    }

    override fun onStarted() {

    }

    override fun onStopped() {
        ProfileNavigator.unregister(this)
    }

    override fun onUserUpdated(user: DatingUser) {

    }

    override fun navigateToLogout() {
        Navigator.navigate(this, Intent(this, LogoutActivity::class.java), android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onDataReceived(chatId: String, userName: String) {

    }

    override fun onStatusChanged(internetStatus: ConnectionState) {

    }
}

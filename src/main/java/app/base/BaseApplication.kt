/*
 * Sets up app-wide process monitoring when the application starts. onCreate first attaches a
 * lifecycle observer built from this application to the process lifecycle, then runs the
 * overridable initMonitoring hook, then starts a connectivity monitor. The hook registers this
 * application, as a SystemEventListener, with GeneralFlowBus. The monitor registers a
 * default-network callback and collects its status flow in its own scope.
 */
package app.base

import android.app.Application
import android.net.ConnectivityManager
import androidx.lifecycle.ProcessLifecycleOwner
import app.event2.ConnectivityMonitor
import app.event2.GeneralFlowBus
import app.event2.InitActionCoroutine
import app.event2.SystemEventListener
import com.torletia.core.component.application.`CoreApplication$initLifecycle$1`
import app.core.ext.ConnectionState
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseApplication : Application(), SystemEventListener {
    override fun onCreate() {
        super.onCreate()
        // The observer is tied to the whole process, not to any single activity, so it sees the
        // app as a whole go to the foreground and background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(`CoreApplication$initLifecycle$1`(this))
        initMonitoring()
        ConnectivityMonitor(this).apply {
            // Register the network callback only once, then collect the status changes
            if (!isRegistered) {
                isRegistered = true
                (context.getSystemService("connectivity") as ConnectivityManager)
                    .registerDefaultNetworkCallback(networkCallback)
                // Status changes are de-duplicated and debounced by 500 ms before collection; the
                // flow runs in the monitor's scope.
                @Suppress("UNCHECKED_CAST")
                networkStatus.distinctUntilChanged().debounce(500L).onEach(InitActionCoroutine(null) as suspend (ConnectionState) -> Unit)
                    .launchIn(scope)
            }
        }
    }
    /**
     * Subclasses that override this without calling super skip the GeneralFlowBus registration.
     */
    open fun initMonitoring(){
        GeneralFlowBus.initListener(this, ProcessLifecycleOwner.get())
    }
}

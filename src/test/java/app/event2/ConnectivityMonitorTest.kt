package app.event2

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.core.ext.ConnectionState
import app.util.ToastUtils
import chat.until
import com.obtefen.spacexl.component.application.TorletiaApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

// A sandbox of its own (no other test class has this configuration): GeneralFlowBus is one static flow
// per class loader, and a collector that an earlier test left behind (FcmNotificationTest's, in the
// sandbox of ["app.event2"] alone) would hold every later emit.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.event2", "app.base"])
class ConnectivityMonitorTest {
    /** A network change seen by the monitor the Application registered reaches listeners as an InternetStatusEvent. */
    @Test
    fun networkChangeReachesListeners() {
        val app = ApplicationProvider.getApplicationContext<TorletiaApplication>()
        val statuses = mutableListOf<ConnectionState>()
        val owner = object : LifecycleOwner {
            // The owner is RESUMED from creation, so it is already active when the listener is
            // registered.
            val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        GeneralFlowBus.initListener(object : SystemEventListener {
            override fun onStarted() {}
            override fun onStatusChanged(status: ConnectionState) { statuses += status }
            override fun onDataReceived(key: String, value: String) {}
            override fun onStopped() {}
        }, owner)
        // This starts the listener's collection before any network change.
        shadowOf(Looper.getMainLooper()).idle()

        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        // Exactly one network callback is registered, the Application monitor's. The monitor
        // itself is read from the callback's outer-instance field.
        val callback = shadowOf(manager).networkCallbacks.single()
        // The Application starts collecting the monitor's statuses on an IO thread; a status sent
        // before that collector subscribes is dropped (and the monitor sends a status only when it
        // changes), so the network changes only once it is subscribed.
        val monitor = callback.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(callback) as ConnectivityMonitor
        until { monitor.networkStatus.subscriptionCount.value > 0 }
        val wifi = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        // The capabilities are set before onAvailable so the monitor reads wifi when it is
        // notified.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
        callback.onAvailable(manager.activeNetwork!!)
        val end = System.currentTimeMillis() + 5000
        while (statuses.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Exactly one status is expected, because the monitor sends only on a change.
        assertEquals(listOf(ConnectionState.Connected(ToastUtils.CONNECTION_WIFI)), statuses)
    }
}

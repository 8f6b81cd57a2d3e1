/*
 * Turns connectivity callbacks for one Application into ConnectionState values on a shared flow.
 * Each availability, capability or loss event probes the reported network through
 * ToastUtils.checkConnection. A nonzero result maps to Connected and zero maps to Disconnected,
 * and a value is emitted only when the state differs from the last one sent. networkStatus keeps
 * no replay, so collectors see only states emitted after they subscribe.
 */
package app.event2

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.core.ext.ConnectionState
import app.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 网络变化监听器
 */
open class CoreSystemEventCenter(val context: Application) {
    /**
     * 是否连接实例状态
     */
    val networkStatus: MutableSharedFlow<ConnectionState> = MutableSharedFlow()

    /**
     * Must stay declared after networkStatus, because property initializers run top to bottom and
     * an earlier position would hand the callback a null flow.
     */
    val networkCallback = ConnectivityCallback(networkStatus)

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var isRegistered = false

    /**
     * 网络变化回调
     */
    inner class ConnectivityCallback(private val statusFlow: MutableSharedFlow<ConnectionState>) : ConnectivityManager.NetworkCallback() {
        /**
         * Starts null so the very first probe always emits.
         */
        private var lastStatus: ConnectionState? = null

        private fun updateInternetStatus(network: Network) {
            val ping = ToastUtils.checkConnection(context, network)
            val status = if (ping != 0) {
                ConnectionState.Connected(ping)
            } else {
                ConnectionState.Disconnected.instance
            }
            // For example, two capability changes that both probe to Disconnected.instance send
            // one value, not two.
            if (status == lastStatus) {
                return // 仅当状态变化时，才发送状态
            }
            lastStatus = status
            // Emission happens off the callback thread because emit may suspend while collectors
            // are busy; each emission starts undispatched so two quick emissions keep their order.
            GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
                statusFlow.emit(status)
            }
        }

        override fun onAvailable(network: Network) { updateInternetStatus(network) }
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) { updateInternetStatus(network) }
        override fun onLost(network: Network) { updateInternetStatus(network) }
    }
}

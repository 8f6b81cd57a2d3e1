package interceptors

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import network.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request with NoConnectivityException (an IOException, so it ends as ApiException) when
 * the device has no connected network, instead of waiting for the socket to time out.
 */
class ApplicationInterceptor(private val application: Application) : Interceptor {

    @Suppress("DEPRECATION")
    private fun isOnline(): Boolean {
        // Without a connectivity service the request is let through rather than failed.
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        // No active network counts as offline.
        return manager.activeNetworkInfo?.isConnected == true
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Thrown before proceed, so no request goes out while offline.
        if (!isOnline()) throw NoConnectivityException()
        return chain.proceed(chain.request())
    }
}

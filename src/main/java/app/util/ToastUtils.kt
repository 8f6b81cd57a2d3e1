/*
 * Shows short messages, reads the display's size and density, and reports which transport an
 * Android network uses. Each helper is a stateless call on the passed context. The size and dp
 * helpers all read the resources' DisplayMetrics through displayMetrics, and checkConnection asks
 * ConnectivityManager for the given network's capabilities.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.Toast

/**
 * Toasts, screen sizes and the connection probe used across the app.
 */
object ToastUtils {
    /** Connection types reported by checkConnection; 0 means no usable connection. */
    const val CONNECTION_NONE = 0
    /**
     * These values are what checkConnection returns, so callers compare its result against them.
     */
    const val CONNECTION_WIFI = 1
    const val CONNECTION_CELLULAR = 2
    const val CONNECTION_OTHER = 3

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, message: String?, duration: Int = Toast.LENGTH_SHORT) {
        // A null message shows an empty toast instead of failing.
        Toast.makeText(context, message ?: "", duration).show()
    }

    /**
     * Same behaviour as show, with the same default duration.
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, message: String?, duration: Int = Toast.LENGTH_SHORT) = show(context, message, duration)

    /** The transport of the given network when it has internet access, else CONNECTION_NONE. */
    @JvmStatic
    fun checkConnection(context: Context, network: Network): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An unknown network has null capabilities, which counts as no connection.
        val capabilities = manager.getNetworkCapabilities(network) ?: return CONNECTION_NONE
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return CONNECTION_NONE
        // Wi-Fi is checked before cellular, so a network with both transports gives
        // CONNECTION_WIFI (1), and ethernet alone gives CONNECTION_OTHER (3).
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> CONNECTION_WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> CONNECTION_CELLULAR
            else -> CONNECTION_OTHER
        }
    }

    @JvmStatic
    fun displayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    @JvmStatic
    fun getScreenWidthPx(context: Context): Int = displayMetrics(context).widthPixels

    @JvmStatic
    fun getScreenHeightPx(context: Context): Int = displayMetrics(context).heightPixels

    /**
     * Returns the same pixel value as getScreenWidthPx, not dp.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = getScreenWidthPx(context)

    @JvmStatic
    fun getScreenHeight(context: Context): Int = getScreenHeightPx(context)

    /**
     * Scales by the display density and truncates: 10.5 dp at density 2.75 is 28.875, which is
     * returned as 28.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics(context)).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())
}

/*
 * Builds Handlers that, where the platform allows, post asynchronous messages, and keeps a
 * main-looper coroutine dispatcher built from one. API 28 and later use Handler.createAsync
 * through reflection; older versions try the three-argument Handler constructor and fall back to a
 * plain Handler.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * runCatching turns any failure while building the handler or dispatcher into null.
     */
    private val mainHandler: HandlerDispatcher? = runCatching {
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
    }.getOrNull()

    private fun createHandlerAsync(looper: Looper): Handler {
        return Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }

    private fun createHandlerUsingReflection(looper: Looper): Handler {
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
        } catch (e: NoSuchMethodException) {
            // the hidden async constructor is missing on this platform
            return Handler(looper)
        }
        // The final true asks for asynchronous messages.
        return constructor.newInstance(looper, null, true)
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                createHandlerAsync(looper)
            } else {
                createHandlerUsingReflection(looper)
            }
        } else Handler(looper)
    }
}

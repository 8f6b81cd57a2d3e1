// Part of the Facebook sign-in stand-in (see app/socialsdk/SocialSdk.kt): the SDK's crash shield.
// An SDK object that threw is logged and then skipped by the code that asks isCrashing.
package app.crashguard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    private val crashing: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isCrashing(o: Any): Boolean = o in crashing

    @JvmStatic
    fun handle(e: Throwable?, o: Any) {
        crashing.add(o)
        Log.e("SocialSdk", "${o.javaClass.name} stopped after an error", e)
    }
}

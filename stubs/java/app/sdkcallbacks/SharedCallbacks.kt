// Part of the Facebook sign-in stand-in (see app/socialsdk/SocialSdk.kt): the static callbacks of
// the SDK's CallbackManagerImpl, by request code, for results no callback manager handled.
package app.sdkcallbacks

import com.facebook.internal.CallbackManagerImpl

object SharedCallbacks {
    @JvmField
    val lock = Any()

    @JvmField
    val callbacks: MutableMap<Int, CallbackManagerImpl.Callback> = HashMap()
}

// Part of the Facebook sign-in stand-in (see app/socialsdk/SocialSdk.kt): the renamed Facebook SDK
// login classes that app/login/LoginFragment calls, with only the members it calls. Stands for LoginLogger; its events go to the log.
package app.sociallogin

import android.os.Bundle
import android.util.Log

class LoginEventLogger {
    /** The stand-in is no Facebook SDK version, so the login extras leave the version out. */
    val sdkVersion: String? = null

    val eventLogger = EventLogger()

    class EventLogger {
        val delegate = this

        // valueToSum is dropped here; the SDK's logger sends it with the event.
        fun logEvent(eventName: String, valueToSum: Double?, parameters: Bundle?) {
            Log.i("SocialSdk", "$eventName ${parameters?.keySet()?.associateWith { parameters.get(it) } ?: emptyMap<String, Any?>()}")
        }
    }

    companion object {
        /** The parameters of a login event: the request's auth id and the time. */
        @JvmStatic
        fun bundleFor(authId: String): Bundle = Bundle().apply {
            putString("0_auth_logger_id", authId)
            putLong("1_timestamp_ms", System.currentTimeMillis())
        }
    }
}

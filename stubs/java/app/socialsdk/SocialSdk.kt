// Stand-in for the Facebook SDK core (FacebookSdk) as the inlined login flow of app/login/LoginFragment
// calls it: the real SDK needs a Facebook app and Facebook's servers, which can't be had here.
package app.socialsdk

import android.content.Context
import org.koin.core.context.GlobalContext
import java.io.FileInputStream
import java.util.Properties

object SocialSdk {
    /**
     * The application context. The real SDK takes it from its init provider; the stand-in takes it
     * from the Koin container the app starts (androidContext).
     */
    @JvmStatic
    fun applicationContext(): Context =
        GlobalContext.get().get<Context>().applicationContext

    /** The Facebook app id, the setting facebook.app_id. */
    @JvmStatic
    fun applicationId(): String = setting("facebook.app_id")

    /**
     * A stand-in setting: the system property stubs.<key> if set, else the key in the settings file
     * named by the system property stubs.settings (stubs/java/replacement/server/settings.properties).
     */
    @JvmStatic
    fun setting(key: String): String {
        System.getProperty("stubs.$key")?.let { return it }
        val file = System.getProperty("stubs.settings", "stubs/java/replacement/server/settings.properties")
        val props = Properties()
        FileInputStream(file).use { props.load(it) }
        return props.getProperty(key)?.trim()
            ?: throw SocialSdkException("Stand-in setting $key is missing from $file")
    }
}

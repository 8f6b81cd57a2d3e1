// Stand-in for the Facebook SDK's app-event logging switch (see SocialSdk.kt): the setting
// facebook.log_events ("true" or "false").
package app.socialsdk

object EventSettings {
    @JvmStatic
    fun isLoggingEnabled(): Boolean = SocialSdk.setting("facebook.log_events").toBoolean()
}

// Part of the Facebook sign-in stand-in (see app/socialsdk/SocialSdk.kt): the renamed Facebook SDK
// login classes that app/login/LoginFragment calls, with only the members it calls. The names of the login behaviours and target apps, which the flow passes by number (from 1).
package app.sociallogin

object EnumNames {
    private val behaviours = listOf("NATIVE_WITH_FALLBACK", "NATIVE_ONLY", "KATANA_ONLY", "WEB_ONLY", "DIALOG_ONLY", "DEVICE_AUTH")

    @JvmStatic
    fun loginBehaviorName(behavior: Int): String = behaviours[behavior - 1]
}

object TargetAppNames {
    private val apps = listOf("facebook", "instagram")

    @JvmStatic
    fun nameOf(targetApp: Int): String = apps[targetApp - 1]
}

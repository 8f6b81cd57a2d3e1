// Part of the Facebook sign-in stand-in (see app/socialsdk/SocialSdk.kt): the renamed Facebook SDK
// login classes that app/login/LoginFragment calls, with only the members it calls. Stands for DefaultAudience.
package app.sociallogin

enum class AudienceLevel(private val nativeValue: String) {
    /**
     * NONE is "none" here; in DefaultAudience, NONE has a null native value.
     */
    NONE("none"),
    ONLY_ME("only_me"),
    FRIENDS("friends"),
    EVERYONE("everyone");

    override fun toString(): String = nativeValue
}

// Stand-in for the Facebook SDK's current AccessToken (see SocialSdk.kt): holds the token the
// sign-in stand-in issued last.
package app.socialsdk

object AccessTokenState {
    @Volatile
    @JvmStatic
    var current: String? = null

    /** Whether a signed-in token is held (the stand-in's tokens do not expire). */
    @JvmStatic
    fun isActive(): Boolean = current != null
}

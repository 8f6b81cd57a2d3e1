// Part of the Facebook sign-in stand-in (see app/socialsdk/SocialSdk.kt): the renamed Facebook SDK
// login classes that app/login/LoginFragment calls, with only the members it calls. Stands for LoginConfiguration.
package app.sociallogin

import java.security.SecureRandom

class LoginConfig(permissions: Collection<String>?) {
    /** The requested permissions plus "openid", which every login asks for. */
    val permissions: Set<String>? = permissions?.let { HashSet(it).apply { add("openid") } }

    /** A fresh PKCE code verifier: 64 characters of the unreserved URL alphabet. */
    val codeVerifier: String = buildString {
        val random = SecureRandom()
        repeat(64) { append(ALPHABET[random.nextInt(ALPHABET.length)]) }
    }

    private companion object {
        const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"
    }
}

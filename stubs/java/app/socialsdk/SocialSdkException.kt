// Stand-in for the Facebook SDK's FacebookException (see SocialSdk.kt).
package app.socialsdk

open class SocialSdkException(message: String?) : RuntimeException(message)

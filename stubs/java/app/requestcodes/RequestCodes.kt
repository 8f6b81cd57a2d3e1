// Part of the Facebook sign-in stand-in (see app/socialsdk/SocialSdk.kt): the SDK's request codes,
// its default callback request code 0xface plus the offset of the feature (1 = login, 2 = share, ...).
package app.requestcodes

object RequestCodes {
    /**
     * Fixed here; the SDK reads this base from its settings.
     */
    private const val BASE = 0xface

    @JvmStatic
    fun forOffset(offset: Int): Int = BASE + offset - 1
}

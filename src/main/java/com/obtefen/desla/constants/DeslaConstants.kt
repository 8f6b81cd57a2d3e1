/*
 * Supplies the app's strings and addresses from the native desla-lib library: each external
 * function returns one raw string for a Context, and the public getters combine those raw strings.
 * Most getters put the raw value from d0001 in front, through getResourcePrefix(). Getters that
 * take an argument, or that call String.format, treat the combined text as a format pattern. The
 * product getters instead put in front the key that getProductKey() picks for a JobApp. The
 * library is loaded in init, so each instance has it loaded before any external call runs, and
 * nothing is cached: each getter call goes to native code again.
 */
package com.obtefen.desla.constants

import android.content.Context
import app.notify.JobApp

/**
 * Each instance keeps one Context and hands it to every external call; the getters read no other
 * state.
 */
class DeslaConstants(val context: Context) {

    init {
        try {
            // Runs on construction, so the library is loaded before any getter can reach an
            // external function; System.loadLibrary ignores later loads of the same name in the
            // process.
            System.loadLibrary("desla-lib")
        } catch (e: Exception) {
            // Handle error silently
        }
    }

    // Raw values are supplied by the "desla-lib" native library
    private external fun d0002(context: Context): String
    private external fun d0003(context: Context): String
    private external fun d0004(context: Context): String
    private external fun d0005(context: Context): String
    private external fun d0006(context: Context): String

    /**
     * JNI binds each external to a native symbol built from the package, class and method name
     * unless the library registers it explicitly, so renaming or moving any of these, or the
     * class, can leave it unresolved and throw UnsatisfiedLinkError on first call.
     */
    private external fun d3008(context: Context): String
    private external fun d3006(context: Context): String
    private external fun d3007(context: Context): String
    private external fun d3002(context: Context): String
    private external fun d3003(context: Context): String
    private external fun d1625(context: Context): String
    private external fun d3004(context: Context): String
    private external fun a1039(context: Context): String
    private external fun d3005(context: Context): String
    private external fun d1624(context: Context): String
    private external fun d3001(context: Context): String
    private external fun d1621(context: Context): String
    private external fun a1038(context: Context): String
    private external fun d1613(context: Context): String
    private external fun d1611(context: Context): String
    private external fun d1605(context: Context): String
    private external fun d1612(context: Context): String
    private external fun d1601(context: Context): String
    private external fun d1603(context: Context): String
    private external fun d1606(context: Context): String
    private external fun d1614(context: Context): String
    private external fun d1602(context: Context): String
    private external fun d1001(context: Context): String
    private external fun d1604(context: Context): String
    private external fun d1620(context: Context): String
    private external fun d1622(context: Context): String
    private external fun d0001(context: Context): String
    private external fun d1617(context: Context): String
    private external fun d1618(context: Context): String
    private external fun d1608(context: Context): String
    private external fun d1619(context: Context): String
    private external fun d1607(context: Context): String
    private external fun a1040(context: Context): String
    private external fun a1037(context: Context): String
    private external fun d1610(context: Context): String
    private external fun d1623(context: Context): String
    private external fun d1609(context: Context): String
    private external fun d1615(context: Context): String

    /**
     * String.format with no arguments still parses the pattern, so a %% in the native text becomes
     * a single % and any specifier that needs an argument throws MissingFormatArgumentException;
     * the same holds for getPromptText and getEmptyHint.
     */
    fun getFormattedLabel(): String = String.format(getResourcePrefix() + d1625(context))
    fun getPlainText(): String = getResourcePrefix() + a1039(context)
    fun getHintText(): String = d3005(context)
    fun getButtonText(): String = d3004(context)
    fun getErrorText(): String = d3008(context)
    fun getEmptyText(): String = d3001(context)
    fun getSuccessText(): String = d3002(context)
    fun getWarningText(): String = d3003(context)
    fun getCancelText(): String = d3007(context)
    fun getConfirmText(): String = d3006(context)
    fun getPromptText(): String = String.format(getResourcePrefix() + d1624(context))
    /**
     * The pattern is the prefix followed by d1613's text, and userId is its only argument,
     * formatted with the default locale; the other getters that take an id follow the same shape
     * with their own native value.
     */
    fun getUserText(userId: String): String = String.format(getResourcePrefix() + d1613(context), userId)
    fun getChatText(chatId: String): String = String.format(getResourcePrefix() + d1611(context), chatId)
    fun getHeaderText(): String = getResourcePrefix() + d1605(context)
    fun getFooterText(): String = getResourcePrefix() + d1612(context)
    fun getIntroText(): String = getResourcePrefix() + d1601(context)
    fun getSubtitleText(): String = getResourcePrefix() + d1603(context)
    fun getUserHint(userId: String): String = String.format(getResourcePrefix() + d1606(context), userId)
    fun getNoticeText(): String = getResourcePrefix() + d1614(context)
    fun getTermsText(): String = getResourcePrefix() + d1001(context)
    fun getPrivacyText(): String = getResourcePrefix() + d1604(context)
    fun getChatHint(chatId: String): String = String.format(getResourcePrefix() + d1620(context), chatId)
    fun getMessageLabel(messageId: String): String = String.format(getResourcePrefix() + d1622(context), messageId)
    /**
     * Not cached: every prefixed getter calls this again, so each of them makes two native calls
     * per use.
     */
    fun getResourcePrefix(): String = d0001(context)
    fun getButtonLabel(): String = getResourcePrefix() + d1617(context)
    fun getActionText(): String = getResourcePrefix() + d1618(context)
    fun getChatTitle(chatId: String): String = String.format(getResourcePrefix() + d1608(context), chatId)
    fun getMessageTitle(messageId: String): String = String.format(getResourcePrefix() + d1619(context), messageId)
    fun getBannerText(): String = getResourcePrefix() + d1607(context)
    fun getDialogText(): String = getResourcePrefix() + a1040(context)
    /**
     * count is formatted with the default locale, so a numeric specifier in the pattern can render
     * locale-specific digits.
     */
    fun getCountText(count: Int): String = String.format(getResourcePrefix() + d1610(context), count)
    fun getEmptyHint(): String = String.format(getResourcePrefix() + d1623(context))
    fun getChatSubtitle(chatId: String): String = String.format(getResourcePrefix() + d1609(context), chatId)
    fun getUserTitle(userId: String): String = String.format(getResourcePrefix() + d1615(context), userId)


    fun getMessageText(messageId: String): String {
        return String.format(getResourcePrefix() + d1621(context), messageId)
    }

    /**
     * The pattern begins with the product's key from getProductKey rather than the resource
     * prefix, and couponCode is its only argument; getProductDescription and getProductPrice use
     * the same key without formatting.
     */
    fun getCouponText(product: JobApp, couponCode: String): String {
        return String.format(getProductKey(product) + a1038(context), couponCode)
    }

    fun getProductDescription(product: JobApp): String {
        return getProductKey(product) + d1602(context)
    }

    fun getProductPrice(product: JobApp): String {
        return getProductKey(product) + a1037(context)
    }

    /** Report URL, over the unused getNoticeText() (prefix + d1614). */
    fun reportUrl(): String = getNoticeText()
    /** My dating profile, GET and PATCH: the same URL as getSubtitleText(). */
    fun patchMeUrl(): String = getSubtitleText()
    /** The card batch: the same URL as getHeaderText(). */
    fun matchingUsersUrl(): String = getHeaderText()
    /** Terms of use page, over d3006, which only the unused getConfirmText() reads. */
    val termsOfUseUrl: String get() = d3006(context)
    /** "Contact us" address, over d3007, which only the unused getCancelText() reads. */
    val contactUsUrl: String get() = d3007(context)
    /** Text of the settings dialog's share action, over d1602, which only the unused getProductDescription() reads. */
    val shareText: String get() = d1602(context)

    /**
     * The when has no else branch, so it must cover every JobApp case; a new case fails to compile
     * until it is mapped to its own native value here.
     */
    fun getProductKey(jobApp: JobApp): String {
        return when (jobApp) {
            JobApp.MediTalk -> d0002(context)
            JobApp.Nstation -> d0003(context)
            JobApp.Police -> d0004(context)
            JobApp.Phar -> d0005(context)
            JobApp.Apen -> d0006(context)
        }
    }
}

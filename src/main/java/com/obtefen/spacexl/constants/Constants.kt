/*
 * Supplies the app's host, URLs and keys from native functions in spacexl-lib. Each getter calls
 * one native function afresh, with no caching, and either returns its string as is or passes
 * getBaseUrl() and that string to StringCipher.decrypt. getUserUrl and getChatUrl then use the
 * decrypted text as a format pattern and fill in an id.
 */
package com.obtefen.spacexl.constants

import android.content.Context
import cipher.StringCipher

class Constants(private val context: Context) {

    init {
        // The library must load before any external function runs; a load failure is an
        // UnsatisfiedLinkError, an Error that catch Exception does not catch, so it still
        // propagates out of the constructor.
        try {
            System.loadLibrary("spacexl-lib")
        } catch (e: Exception) {
        }
    }

    /**
     * Each external function is bound to a native symbol in spacexl-lib and gets the stored
     * Context.
     */
    private external fun a0001(capp: Context): String
    private external fun a1001(capp: Context): String
    private external fun a1002(capp: Context): String
    private external fun a1003(capp: Context): String
    private external fun a1021(capp: Context): String
    private external fun a1022(capp: Context): String
    private external fun a1023(capp: Context): String
    private external fun a1036(capp: Context): String
    private external fun a2001(capp: Context): String
    private external fun a3004(capp: Context): String
    private external fun a3005(capp: Context): String

    fun getHost(): String {
        return this.a3004(context)
    }

    fun getUserUrl(userId: String): String {
        // Since the decrypted text is a String.format pattern, a %s in it takes userId: a pattern
        // p%s with userId 42 gives p42; a pattern with no specifier comes back unchanged.
        val encryptedUrl = StringCipher.decrypt(this.getBaseUrl(), this.a1022(context))
        return String.format(encryptedUrl, userId)
    }

    /**
     * Every decrypting getter calls this, so each of them makes two native calls.
     */
    fun getBaseUrl(): String{
        return this.a0001(context)
    }

    fun getApiKey(): String {
        val encryptedText = StringCipher.decrypt(this.getBaseUrl(), this.a1023(context))
        return encryptedText
    }

    fun getChatUrl(chatId: String): String {
        val encryptedUrl = StringCipher.decrypt(this.getBaseUrl(), this.a1021(context))
        return String.format(encryptedUrl, chatId)
    }

    fun getPrivacyUrl(): String {
        val encryptedUrl = StringCipher.decrypt(this.getBaseUrl(), this.a1002(context))
        return encryptedUrl
    }

    fun getSupportUrl(): String {
        val encryptedUrl = StringCipher.decrypt(this.getBaseUrl(), this.a1003(context))
        return encryptedUrl
    }

    fun getSiteUrl(): String {
        val encryptedUrl = StringCipher.decrypt(this.getBaseUrl(), this.a1001(context))
        return encryptedUrl
    }

    fun getFaqUrl(): String {
        val encryptedUrl = StringCipher.decrypt(this.getBaseUrl(), this.a1036(context))
        return encryptedUrl
    }

    /**
     * Returned without decryption, as getHost and getStorageKey also are.
     */
    fun getSocketUrl(): String {
        val encryptedUrl = this.a3005(context)
        return encryptedUrl
    }

    fun getStorageKey(): String {
        val encryptedText = this.a2001(context)
        return encryptedText
    }

    /** The host "GET me" URL under the name the first AccountRemoteDataSource uses: getSupportUrl(). */
    val TRACK_LAYER_API_BASE_URL: String get() = getSupportUrl()

    /** The Mixpanel key, over a3005, which getSocketUrl() declares and nothing calls. */
    fun getMixpanelApiKey(): String = this.a3005(context)
}

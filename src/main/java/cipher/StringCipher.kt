package cipher

/**
 * Stands where the hidden-string decoder of Constants was. It decodes nothing: the values the
 * native stand-in hands back are plain, so decrypt returns the text it is given.
 */
object StringCipher {
    /**
     * The key is not used; the result is always cipherText itself.
     */
    @JvmStatic
    fun decrypt(key: String, cipherText: String): String = cipherText
}

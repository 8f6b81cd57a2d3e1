package app.error

/**
 * The lazy delegates of the Java classes: lazy is synchronized, lazyNone is for values touched
 * from the main thread only.
 */
object LazyExtensions {
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> lazyNone(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)
}

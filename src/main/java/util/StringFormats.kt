package util

/** String.format over the first [count] of [args]; [message] names the result for the non-null check. */
object StringFormats {
    @JvmStatic
    fun format(args: Array<Any?>, count: Int, format: String, message: String): String {
        // If count is larger than args, copyOf pads the array with nulls, and format prints those
        // as "null".
        val result = String.format(format, *args.copyOf(count))
        checkNotNull(result) { message }
        return result
    }
}

package state

/**
 * The state a data-source flow hands to its view model: Loading first, then one Success with the
 * data or one Error with the HTTP code (null when there is none) and a message.
 */
sealed class ChatState<out T> {

    /** True for a Success (the screens' check on a finished call). */
    val isSucceed: Boolean get() = this is Success

    /** The data of a Success, else null. */
    val content: T? get() = (this as? Success)?.data

    /**
     * A single shared object that carries no data; check it with is or ==.
     */
    object Loading : ChatState<Nothing>()

    data class Success<out T>(@JvmField val data: T) : ChatState<T>()

    /**
     * code is null when the failure had no HTTP status, for example when no response came back.
     */
    data class Error(@JvmField val code: Int?, @JvmField val message: String?) : ChatState<Nothing>()
}

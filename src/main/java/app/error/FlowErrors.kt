package app.error

import kotlinx.coroutines.flow.FlowCollector
import state.ChatState

/** Tells the collector of a data-source flow an error: HTTP code (null without a response) and message. */
suspend fun <T> FlowCollector<ChatState<T>>.emitError(code: Int?, message: String?) {
    // The error carries no data; the collector decides whether to go on.
    emit(ChatState.Error(code, message))
}

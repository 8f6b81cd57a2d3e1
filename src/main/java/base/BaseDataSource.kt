package base

import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinComponent
import state.ChatState

/**
 * A data source: a Koin component (its collaborators come by inject()) whose flows tell their
 * collector Loading first, then one Success or one Error. The helpers below are those emits.
 */
open class BaseDataSource : KoinComponent {

    /** Loading, sent from a flow's onStart before its work runs. */
    suspend fun <T> FlowCollector<ChatState<T>>.callOnStart() {
        // Collectors take Loading as the start of a request, so it has to be the first emit.
        emit(ChatState.Loading)
    }

    /** Success without data, for flows of Unit. */
    suspend fun FlowCollector<ChatState<Unit>>.callOnSimpleSuccess() {
        emit(ChatState.Success(Unit))
    }

    /** Success carrying the given data. */
    @JvmName("emitSuccessData")
    suspend fun <T> FlowCollector<ChatState<T>>.emitSuccess(data: T) {
        emit(ChatState.Success(data))
    }
}

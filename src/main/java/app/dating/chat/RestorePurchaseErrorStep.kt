/*
 * Emits a given ApiError into the held ChatState collector by delegating to the data source's
 * error emitter.
 */
package app.dating.chat

import kotlinx.coroutines.flow.FlowCollector
import network.ApiError
import state.ChatState

class RestorePurchaseErrorStep(
    private val dataSource: DatingPaymentRemoteDataSource,
    private val flow: FlowCollector<ChatState<Unit>>,
) {
    suspend operator fun invoke(error: ApiError) {
        dataSource.emitError(flow, error)
    }
}

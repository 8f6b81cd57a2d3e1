/*
 * Emits the loading state into the captured ChatState collector through the data source, and takes
 * no input.
 */
package app.dating.chat

import kotlinx.coroutines.flow.FlowCollector
import state.ChatState

class RestorePurchaseFirstStep(
    private val dataSource: DatingPaymentRemoteDataSource,
    private val flow: FlowCollector<ChatState<Unit>>,
) {
    suspend operator fun invoke() {
        dataSource.emitLoading(flow)
    }
}

/*
 * Passes an ApiException to the data source, which emits the failure into the ChatState collector
 * captured at construction.
 */
package app.dating.chat

import kotlinx.coroutines.flow.FlowCollector
import network.ApiException
import state.ChatState

class RestorePurchaseFailureStep(
    private val dataSource: DatingPaymentRemoteDataSource,
    private val flow: FlowCollector<ChatState<Unit>>,
) {
    suspend operator fun invoke(exception: ApiException) {
        dataSource.emitFailure(flow, exception)
    }
}

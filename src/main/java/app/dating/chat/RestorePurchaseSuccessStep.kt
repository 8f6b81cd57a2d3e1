/*
 * Hands a successful Unit response to the data source, which emits success into the ChatState
 * collector fixed at construction.
 */
package app.dating.chat

import kotlinx.coroutines.flow.FlowCollector
import network.ApiResponse
import state.ChatState

class RestorePurchaseSuccessStep(
    private val dataSource: DatingPaymentRemoteDataSource,
    private val flow: FlowCollector<ChatState<Unit>>,
) {
    suspend operator fun invoke(response: ApiResponse.Success<Unit>) {
        dataSource.emitSuccess(flow, response)
    }
}

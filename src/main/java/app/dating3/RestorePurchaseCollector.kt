/*
 * Mirrors each state from the restore-purchase flow into restorePurchaseState on the payment view
 * model, keeping only the latest.
 */
package app.dating3

import state.ChatState
import kotlinx.coroutines.flow.FlowCollector

public class RestorePurchaseCollector(private val viewModel: DatingPaymentViewModel): FlowCollector<ChatState<Unit>> {

    override suspend fun emit(value: ChatState<Unit>) {
        viewModel.restorePurchaseState.value = value
    }
}

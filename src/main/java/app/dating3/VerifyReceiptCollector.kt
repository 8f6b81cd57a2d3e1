/*
 * Stores each receipt-verification state in the payment view model's verifyReceiptState, so it
 * holds the most recent one.
 */
package app.dating3

import state.ChatState
import kotlinx.coroutines.flow.FlowCollector

public class VerifyReceiptCollector(private val viewModel: DatingPaymentViewModel): FlowCollector<ChatState<Unit>> {

    override suspend fun emit(value: ChatState<Unit>) {
        viewModel.verifyReceiptState.value = value
    }
}

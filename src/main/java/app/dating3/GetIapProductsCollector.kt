package app.dating3

import state.ChatState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Payment results reuse ChatState; each emission replaces the previous iapProductsState value.
 */
public class GetIapProductsCollector(private val viewModel: DatingPaymentViewModel): FlowCollector<ChatState> {

    override suspend fun emit(value: ChatState) {
        viewModel.iapProductsState.value = value
    }
}

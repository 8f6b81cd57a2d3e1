/*
 * Pushes each product-list state emitted by the repository flow straight into the payment view
 * model's iapProductsState.
 */
package app.dating3

import com.torletia.base.mvvm.model.data.payment.GetIapProductsResBody
import state.ChatState
import kotlinx.coroutines.flow.FlowCollector

public class GetIapProductsCollector(private val viewModel: DatingPaymentViewModel): FlowCollector<ChatState<GetIapProductsResBody>> {

    override suspend fun emit(value: ChatState<GetIapProductsResBody>) {
        // Assigns rather than accumulates, so only the latest state is kept.
        viewModel.iapProductsState.value = value
    }
}

/*
 * Calls the repository's getFreeVip and posts each ChatState of its Unit-valued flow to the view
 * model's freeVipResult, so observers get the request's state but no payload.
 */
package app.dating3

import state.ChatState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the free-vip flow.
 */
class FreeVipLoader(
    private val viewModel: DatingViewModel,
) {
    suspend fun load() {
        val freeVip = viewModel.userRepository.getFreeVip()
        freeVip.collect(FreeVipCollector(viewModel))
    }

    class FreeVipCollector(
        private val viewModel: DatingViewModel,
    ) : FlowCollector<ChatState<Unit>> {
        override suspend fun emit(value: ChatState<Unit>) {
            viewModel.freeVipResult.setValue(value)
        }
    }
}

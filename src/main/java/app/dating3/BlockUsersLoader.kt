/*
 * Fetches the blocked users from the view model's repository and pushes every ChatState the flow
 * emits into its blockUsersResult LiveData.
 */
package app.dating3

import state.ChatState
import com.obtefen.desla.mvvm.model.data.DatingUser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads blocked user list.
 */
class BlockUsersLoader(
    private val viewModel: DatingViewModel,
) {
    suspend fun load() {
        val userList = viewModel.userRepository.getBlockUsers()
        // Suspends the caller until the repository flow completes.
        userList.collect(BlockUsersCollector(viewModel))
    }

    class BlockUsersCollector(
        private val viewModel: DatingViewModel,
    ) : FlowCollector<ChatState<List<DatingUser>>> {
        override suspend fun emit(value: ChatState<List<DatingUser>>) {
            viewModel.blockUsersResult.setValue(value)
        }
    }
}

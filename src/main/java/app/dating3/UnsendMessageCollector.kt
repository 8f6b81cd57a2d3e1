/*
 * Publishes each state of the unsend flow to unsendMessageState, replacing whatever the chat view
 * model held before.
 */
package app.dating3

import state.ChatState
import kotlinx.coroutines.flow.FlowCollector

public class UnsendMessageCollector(private val viewModel: DatingChatViewModel2): FlowCollector<ChatState<Unit>> {

    override suspend fun emit(value: ChatState<Unit>) {
        viewModel.unsendMessageState.value = value
    }
}

/*
 * Copies each read-messages state from the repository flow into the chat view model's
 * readMessagesState, replacing the previous value.
 */
package app.dating3

import state.ChatState
import kotlinx.coroutines.flow.FlowCollector

public class ReadMessagesCollector(private val viewModel: DatingChatViewModel2): FlowCollector<ChatState<Unit>> {

    override suspend fun emit(value: ChatState<Unit>) {
        viewModel.readMessagesState.value = value
    }
}

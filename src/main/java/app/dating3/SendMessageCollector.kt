/*
 * Writes every state from the send-message flow into sendMessageState, so the chat view model
 * holds the latest one.
 */
package app.dating3

import state.ChatState
import kotlinx.coroutines.flow.FlowCollector

public class SendMessageCollector(private val viewModel: DatingChatViewModel2): FlowCollector<ChatState<Unit>> {

    override suspend fun emit(value: ChatState<Unit>) {
        viewModel.sendMessageState.value = value
    }
}

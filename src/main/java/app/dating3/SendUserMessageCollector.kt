/*
 * Copies each state of the user-message send flow into sendUserMessageState on the chat view
 * model, overwriting the previous one.
 */
package app.dating3

import state.ChatState
import kotlinx.coroutines.flow.FlowCollector

public class SendUserMessageCollector(private val viewModel: DatingChatViewModel2): FlowCollector<ChatState<Unit>> {

    override suspend fun emit(value: ChatState<Unit>) {
        viewModel.sendUserMessageState.value = value
    }
}

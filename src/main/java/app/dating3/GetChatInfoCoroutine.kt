/*
 * Loads chatroom info and writes each value the repository emits into chatInfoState.
 */
package app.dating3

suspend fun getChatInfoCoroutine(
    viewModel: DatingChatViewModel,
    chatroomId: String
) {
    val call = viewModel.getRepository().getChatInfo(chatroomId)
    call.collect(viewModel.chatInfoState::setValue)
}

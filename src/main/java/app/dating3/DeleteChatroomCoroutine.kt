/*
 * Asks the repository to delete a chatroom and stores each emitted result in deleteChatroomState.
 */
package app.dating3

suspend fun deleteChatroomCoroutine(
    viewModel: DatingChatViewModel2,
    chatroomId: String
) {
    val call = viewModel.getRepository().deleteChatroom(chatroomId)
    call.collect(viewModel.deleteChatroomState::setValue)
}

package app.dating3

suspend fun deleteChatroomCoroutine(
    viewModel: DatingChatViewModel,
    chatroomId: String
) {
    val call = viewModel.repository.deleteChatroom(chatroomId)
    // Returns only after the flow completes; every emission is stored in deleteChatroomState.
    call.collect(viewModel.deleteChatroomState::set)
}

/*
 * Deletes a message by id and writes each repository emission into deleteMessageState.
 */
package app.dating3

suspend fun deleteMessageCoroutine(viewModel: DatingChatViewModel, messageId: String) {
    val call = viewModel.getRepository().deleteMessage(messageId)
    call.collect(viewModel.deleteMessageState::setValue)
}

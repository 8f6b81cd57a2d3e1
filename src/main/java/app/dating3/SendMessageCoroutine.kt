/*
 * Sends a chat message through the repository and streams its states into sendMessageState.
 */
package app.dating3

suspend fun SendMessageCoroutine(viewModel: DatingChatViewModel2, userId: String, content: String, imageUrls: List<String>, mediaUrl: String) {
    // Null when replyMessage holds no message; it is read once here, so later changes to the reply
    // do not affect this send.
    val messageId = viewModel.replyMessage.value?.messageId
    viewModel.getRepository().sendMessage(userId, content, imageUrls, mediaUrl, messageId).collect(SendMessageCollector(viewModel))
}

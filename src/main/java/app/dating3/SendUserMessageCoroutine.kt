/*
 * Follows the same path as SendMessageCoroutine, but through the repository's sendUserMessage and
 * sendUserMessageState.
 */
package app.dating3

suspend fun SendUserMessageCoroutine(viewModel: DatingChatViewModel2, userId: String, content: String, imageUrls: List<String>, mediaUrl: String) {
    // Read once before the call; null when no reply message is selected.
    val messageId = viewModel.replyMessage.value?.messageId
    viewModel.getRepository().sendUserMessage(userId, content, imageUrls, mediaUrl, messageId).collect(SendUserMessageCollector(viewModel))
}

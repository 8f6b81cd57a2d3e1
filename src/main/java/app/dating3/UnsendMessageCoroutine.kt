/*
 * Asks the repository to unsend messageId and collects every resulting state until the flow
 * completes.
 */
package app.dating3

suspend fun UnsendMessageCoroutine(viewModel: DatingChatViewModel2, messageId: String) {
    viewModel.getRepository().unsendMessage(messageId).collect(UnsendMessageCollector(viewModel))
}

/*
 * Runs the repository's readMessages call for userId and routes each state through
 * ReadMessagesCollector.
 */
package app.dating3

suspend fun ReadMessagesCoroutine(viewModel: DatingChatViewModel2, userId: String) {
    viewModel.getRepository().readMessages(userId).collect(ReadMessagesCollector(viewModel))
}

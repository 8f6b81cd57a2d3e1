/*
 * Sends a chatroom answer through the repository and writes each emitted result into answerState.
 */
package app.dating3

suspend fun answerChatQuestionCoroutine(
    viewModel: DatingChatViewModel,
    chatroomId: String,
    answer: String
) {
    val call = viewModel.getRepository().answerChatQuestion(chatroomId, answer)
    call.collect(viewModel.answerState::setValue)
}

/*
 * Loads chat questions and writes each repository emission into questionsState.
 */
package app.dating3

suspend fun getQuestionsCoroutine(viewModel: DatingChatViewModel2) {
    val call = viewModel.getRepository().getChatQuestions()
    call.collect(viewModel.questionsState::setValue)
}

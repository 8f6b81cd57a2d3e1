package app.dating3

suspend fun getQuestionsCoroutine(viewModel: DatingChatViewModel) {
    val call = viewModel.repository.getChatQuestions()
    // Suspends the caller until the flow completes, forwarding each emission to questionsState.
    call.collect(viewModel.questionsState::set)
}

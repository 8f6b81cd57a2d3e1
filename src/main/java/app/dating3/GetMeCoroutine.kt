/*
 * Loads the repository's getMe result and writes each emission into meState.
 */
package app.dating3

suspend fun getMeCoroutine(
    viewModel: DatingViewModel
) {
    val call = viewModel.repository.getMe()
    call.collect(viewModel.meState::setValue)
}

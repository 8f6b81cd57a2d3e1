/*
 * Fetches matching users for a position whose coordinates may be null and pushes each result into
 * matchingUsersState.
 */
package app.dating3

suspend fun getMatchingUsersCoroutine(
    viewModel: DatingViewModel,
    latitude: Double?,
    longitude: Double?
) {
    val call = viewModel.repository.getMatchingUsers(latitude, longitude)
    call.collect(viewModel.matchingUsersState::setValue)
}

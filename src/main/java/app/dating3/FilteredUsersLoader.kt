/*
 * Requests users matching an optional location, age range and distance limit from the view model's
 * repository and posts each emitted ChatState to filteredUsersResult.
 */
package app.dating3

import state.ChatState
import com.obtefen.desla.mvvm.model.data.GetFilteredUsersResBody
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads filtered user list.
 */
class FilteredUsersLoader(
    private val viewModel: DatingViewModel,
    private val latitude: Double?,
    private val longitude: Double?,
    private val minAge: Int?,
    private val maxAge: Int?,
    private val maxDistance: Long?,
) {
    suspend fun load() {
        // The repository takes the distance as Int and the maximum age as Long, so maxDistance is
        // narrowed and maxAge widened here; nulls stay null through the safe calls.
        val userList = viewModel.userRepository.getFilteredUsers(
            latitude,
            longitude,
            maxDistance?.toInt(),
            minAge,
            maxAge?.toLong(),
        )
        userList.collect(FilteredUsersCollector(viewModel))
    }

    class FilteredUsersCollector(
        private val viewModel: DatingViewModel,
    ) : FlowCollector<ChatState<GetFilteredUsersResBody>> {
        override suspend fun emit(value: ChatState<GetFilteredUsersResBody>) {
            viewModel.filteredUsersResult.setValue(value)
        }
    }
}

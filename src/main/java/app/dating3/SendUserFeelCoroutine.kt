/*
 * Posts a color and a dating action to the repository and writes each emitted result into
 * userFeelState.
 */
package app.dating3

import com.obtefen.desla.mvvm.model.data.DatingActionData

suspend fun sendUserFeelCoroutine(
    viewModel: DatingViewModel,
    color: String,
    action: DatingActionData.Action
) {
    val call = viewModel.repository.postUserFeel(color,action)
    call.collect(viewModel.userFeelState::setValue)
}

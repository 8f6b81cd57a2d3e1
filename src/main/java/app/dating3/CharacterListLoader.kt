/*
 * Fetches the character list from the view model's repository and writes each emitted ChatState
 * into characterListResult, and the companion wraps this load as a coroutine block for launch.
 */
package app.dating3

import state.ChatState
import com.torletia.base.mvvm.model.data.rate.Character
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the character list.
 */
class CharacterListLoader(
    private val viewModel: DatingViewModel,
) {
    /**
     * The operator invoke makes CharacterListLoader(viewModel, continuation) return a lambda, not
     * an instance; each run of that lambda builds its own loader and loads once.
     */
    companion object {
        /**
         * The loader as the block launch(block = ...) takes (DatingCharacterListDialog); the
         * continuation is unused.
         */
        operator fun invoke(
            viewModel: DatingViewModel,
            completion: Continuation<*>?,
        ): suspend CoroutineScope.() -> Unit = { CharacterListLoader(viewModel).load() }
    }

    suspend fun load() {
        val characterList = viewModel.userRepository.getCharacterList()
        characterList.collect(CharacterListCollector(viewModel))
    }

    class CharacterListCollector(
        private val viewModel: DatingViewModel,
    ) : FlowCollector<ChatState<List<Character>>> {
        override suspend fun emit(value: ChatState<List<Character>>) {
            viewModel.characterListResult.setValue(value)
        }
    }
}

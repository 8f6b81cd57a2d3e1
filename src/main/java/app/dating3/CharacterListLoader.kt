package app.dating3

import state.ChatState
import com.torletia.base.mvvm.model.data.rate.Character
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the character list.
 */
class CharacterListLoader(
    private val viewModel: DatingViewModel,
) {
    suspend fun load() {
        // The repository flow is collected to completion; one collector serves one load call.
        val characterList = viewModel.userRepository.getCharacterList()
        characterList.collect(CharacterListCollector(viewModel))
    }

    class CharacterListCollector(
        private val viewModel: DatingViewModel,
    ) : FlowCollector<ChatState<List<Character>>> {
        override suspend fun emit(value: ChatState<List<Character>>) {
            // Every emitted state goes to characterListResult, in emission order, through .j.
            viewModel.characterListResult.setValue(value)
        }
    }
}

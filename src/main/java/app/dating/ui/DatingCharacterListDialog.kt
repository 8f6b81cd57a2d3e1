/*
 * Shows a full-height, hideable sheet that lists characters held by the hosting activity's
 * DatingUserProfileViewModel. initialize must run first because it fills the lateinit view model
 * and adapter that the other hooks use. observeViewModel links the characters data to a
 * CallbackDispatcher built from this dialog and 12. loadCharacters starts CharacterListLoader in
 * the view model's scope. setupRecyclerView attaches the adapter with 30 of side spacing.
 */
package app.dating.ui

import screen.onScreenClick as clickDebounced
import recycler.setUp as setOrientation
import recycler.setSpacing
import app.dating.adapter.CharacterListAdapter
import app.dating3.CharacterListLoader
import app.dating3.DatingUserProfileViewModel
import app.factory.CallbackDispatcher
import app.ui.base.BaseDialogFragment
import androidx.lifecycle.viewModelScope
import com.obtefen.desla.databinding.DialogDatingCharacterListBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DatingCharacterListDialog : BaseDialogFragment<DialogDatingCharacterListBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Both lateinit fields are assigned in initialize; observeViewModel, loadCharacters and
     * setupRecyclerView throw UninitializedPropertyAccessException if they run earlier.
     */
    lateinit var datingViewModel: DatingUserProfileViewModel
    lateinit var characterListAdapter: CharacterListAdapter

    override fun initialize() {
        expandFully = true
        isHideable = true
        // The !! throws when the dialog has no base activity, and the view model is resolved
        // against that activity rather than this dialog.
        datingViewModel = getBaseActivity()!!.getViewModel<DatingUserProfileViewModel>()
        characterListAdapter = CharacterListAdapter()
    }

    override fun observeViewModel() {
        // The observer uses the activity as its lifecycle owner, so it stays registered after this
        // dialog is dismissed, until the activity is destroyed.
        datingViewModel.characters.observe(getBaseActivity()!!, CallbackDispatcher(this, 12))
    }

    override fun loadCharacters() {
        // The loader runs in viewModelScope, so dismissing the dialog does not cancel it; it stops
        // only when the view model is cleared.
        datingViewModel.viewModelScope.launch(block = CharacterListLoader(datingViewModel, null))
    }

    override fun shouldMatchParentHeight(): Boolean = true

    override fun setupClickListeners() {
        binding.ivClose.clickDebounced {
            callOnPositive()
        }
    }

    override fun setupRecyclerView() {
        binding.rvCharacter.setOrientation()
        binding.rvCharacter.setSpacing(marginLeft = 30, marginRight = 30)
        binding.rvCharacter.adapter = characterListAdapter
    }

    override fun onDismiss() = Unit
}

package app.factory

import androidx.lifecycle.Observer
import app.dating.ui.DatingCharacterListDialog
import app.util.ToastUtils
import state.ChatState

/**
 * A screen's LiveData observer chosen by kind (like app.dispatch.CallbackHandler): kind 12 is the
 * company list of DatingCharacterListDialog (the loaded list fills its adapter, an error shows
 * its text).
 */
class CallbackDispatcher(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            12 -> {
                // A target of any other type throws ClassCastException here.
                val dialog = target as DatingCharacterListDialog
                // A value that is not a ChatState throws too; Loading and other states change
                // nothing.
                when (val state = value as ChatState<*>) {
                    is ChatState.Success -> dialog.characterListAdapter.submitList(state.data as List<*>)
                    is ChatState.Error -> dialog.context?.let { ToastUtils.show(it, state.message) }
                    else -> Unit
                }
            }
            else -> throw IllegalArgumentException("No observer of kind $kind")
        }
    }
}

package app.ui.base

import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import core.ui.BaseDialogFragment

/**
 * Base of the short choice dialogs (the report reasons): a BaseDialogFragment that takes no part
 * in the app-wide system events, since it is only up for one choice.
 */
abstract class BaseContentDialog<VB : ViewBinding> : BaseDialogFragment<VB>() {
    /**
     * These three hooks do nothing, so a subclass that needs system events has to override them
     * again.
     */
    override fun onStarted() = Unit
    override fun onStopped() = Unit
    override fun onDataReceived(key: String, value: String) = Unit

    /** Remembers the manager the dialog is shown on later (the chatroom sets it up once). */
    fun showDialog(manager: FragmentManager) = setFragmentManager(manager)
}

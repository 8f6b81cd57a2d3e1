package app.ui.base

import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import core.ui.BaseDialogFragment

/**
 * Dialog over core.ui.BaseDialogFragment for menus whose rows change per showing: initialize runs
 * once when the dialog is built, setupClickListeners binds the rows, and prepare then
 * updateActionVisibility run on every showing (the caller sets its fields before showDialog()).
 */
abstract class BaseBindingDialogFragment<VB : ViewBinding> : BaseDialogFragment<VB>() {

    abstract fun initialize()
    abstract fun updateActionVisibility()
    abstract fun setupClickListeners()
    abstract fun prepare()

    // Menus like these do not react to the app's system events (as in BaseContentDialog).
    override fun onStarted() = Unit
    override fun onStopped() = Unit
    override fun onDataReceived(key: String, value: String) = Unit

    override fun onInit() = initialize()

    override fun initListeners() = setupClickListeners()

    override fun onStart() {
        super.onStart()
        prepare()
        updateActionVisibility()
    }

    /** Keeps the manager the dialog is shown on later through showDialog(); shows nothing yet. */
    fun showDialog(manager: FragmentManager) = setFragmentManager(manager)
}

package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import core.ui.BaseDialogFragment

/**
 * Dialog over core.ui.BaseDialogFragment. Two families of screens use it:
 * - menus whose rows change per showing (ChatMessageActionsDialog): initialize runs once when the
 *   dialog is built, setupClickListeners binds the rows, and prepare then updateActionVisibility run
 *   on every showing (the caller sets its fields before showDialog());
 * - content dialogs (DatingUserCardDialog, DatingSettingsDialog): initViewModel, setupViews,
 *   setupListeners and observeViewModel run once when the dialog is built, showContent on every
 *   showing. Unless shouldShowProgressAfterShowingDialog(false) was called, the content stays hidden
 *   while the dialog appears and is shown on the next main-loop turn.
 * getDialogStyle (DialogFragment.STYLE_*) sets the size: STYLE_NO_FRAME is full screen.
 */
abstract class BaseBindingDialogFragment<VB : ViewBinding> : BaseDialogFragment<VB>() {

    open fun initialize() = Unit
    open fun updateActionVisibility() = Unit
    open fun setupClickListeners() = Unit
    open fun prepare() = Unit

    open fun initViewModel() = Unit
    open fun setupListeners() = Unit
    open fun observeViewModel() = Unit
    open fun showContent() = Unit
    open fun getDialogStyle(): Int = STYLE_NORMAL
    open fun isCancelableOnTouchOutside(): Boolean = true

    /**
     * true by default: the content is hidden until the next main-loop turn.
     */
    private var showProgressAfterShowing = true

    fun shouldShowProgressAfterShowingDialog(show: Boolean) {
        showProgressAfterShowing = show
    }

    /**
     * Only STYLE_NO_FRAME is full screen; every other style is not.
     */
    override fun isFullScreen(): Boolean = getDialogStyle() == STYLE_NO_FRAME
    override fun getStyleId2(): Int = getDialogStyle()

    // Menus like these do not react to the app's system events (as in BaseContentDialog).
    override fun onStarted() = Unit
    override fun onStopped() = Unit
    override fun onDataReceived(key: String, value: String) = Unit

    /**
     * The view model is set first, so initialize can already use it.
     */
    override fun onInit() {
        initViewModel()
        initialize()
    }

    /**
     * Both families' hooks run; each screen overrides only its own, and the rest are empty.
     */
    override fun initListeners() {
        setupListeners()
        setupClickListeners()
    }

    override fun initViewModelObserver() = observeViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also {
            // Read once, when the dialog is built; a later change takes effect only on the next
            // build.
            it.setCanceledOnTouchOutside(isCancelableOnTouchOutside())
        }

    /**
     * Runs on every showing, after super.onStart has given the dialog its window.
     */
    override fun onStart() {
        super.onStart()
        // prepare runs before updateActionVisibility, so visibility sees the fields prepare set.
        prepare()
        updateActionVisibility()
        if (showProgressAfterShowing) {
            val root = binding.root
            // INVISIBLE rather than GONE keeps the root in layout, so the dialog is measured at
            // full size while hidden.
            root.visibility = View.INVISIBLE
            // The posted action runs after the current main-loop turn, once the dialog has been
            // laid out.
            root.post {
                showContent()
                root.visibility = View.VISIBLE
            }
        } else {
            showContent()
        }
    }

    /** Keeps the manager the dialog is shown on later through showDialog(); shows nothing yet. */
    fun showDialog(manager: FragmentManager) = setFragmentManager(manager)
}

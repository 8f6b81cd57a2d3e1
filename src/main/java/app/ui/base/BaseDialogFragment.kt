package app.ui.base

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import core.ui.CoreBottomSheetDialog

/**
 * Bottom sheet of the dating screens over core.ui.CoreBottomSheetDialog. When the sheet's view is
 * set up the hooks run once in this order: initialize (take the view model, make adapters),
 * setupRecyclerView, loadCharacters (start loading the sheet's data), setupClickListeners,
 * observeViewModel.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : CoreBottomSheetDialog<VB>() {

    open fun initialize() {}
    open fun setupRecyclerView() {}
    open fun loadCharacters() {}
    open fun setupClickListeners() {}
    open fun observeViewModel() {}

    /** The match success sheet's steps (DatingMatchSuccessDialog): run with initialize/setupRecyclerView and setupClickListeners. */
    open fun initViewModel() {}
    open fun setupViews() {}
    open fun setupListeners() {}

    /** Run on each showing, once the sheet is on screen (the shown user's content). */
    open fun showContent() {}

    /** Whether back (and a tap outside) closes the sheet. */
    open fun shouldDismissOnBackPress(): Boolean = true

    /** A sheet of the screen's full height; expanded when shown (expandFully). */
    var isFullScreen = false
    /**
     * Another name for the core sheet's expandFully: setting either one changes both.
     */
    var isExpanded: Boolean
        get() = expandFully
        set(value) {
            expandFully = value
        }

    /**
     * Only isFullScreen decides the full height; setting isExpanded alone leaves the height as it
     * is.
     */
    override fun shouldMatchParentHeight(): Boolean = isFullScreen

    override fun initView() {
        // Set before the hooks run, each time the view is built; false stops both back and a tap
        // outside from closing the sheet.
        isCancelable = shouldDismissOnBackPress()
        initialize()
        // The match-success hooks run between the others: initialize, initViewModel,
        // setupRecyclerView, then setupViews.
        initViewModel()
        setupRecyclerView()
        setupViews()
    }

    override fun initData() = loadCharacters()

    override fun initListener() {
        setupClickListeners()
        setupListeners()
    }

    /**
     * Runs after super.onStart on every start, including a return from the background, not only
     * the first showing.
     */
    override fun onStart() {
        super.onStart()
        showContent()
    }

    override fun initObserver() = observeViewModel()

    // Sheets like these do not react to the app's system events (as in BaseBindingDialogFragment).
    override fun onStarted() = Unit
    override fun onStopped() = Unit
    override fun onDataReceived(key: String, value: String) = Unit

    /** The hosting activity, if it is one of the app's. */
    fun getBaseActivity(): BaseActivity<*>? = activity as? BaseActivity<*>

    /** The manager the sheet is shown on (the opening screen's). */
    var hostFragmentManager: FragmentManager? = null
        set(value) {
            field = value
            // A null clears only this property; the manager handed to setFragmentManager earlier
            // stays in use.
            if (value != null) setFragmentManager(value)
        }

    /**
     * Shows the sheet on hostFragmentManager; nothing happens without a manager or once that
     * manager has saved its state (the screen is going away).
     */
    fun showSafely() {
        val manager = hostFragmentManager ?: return
        // Once the manager has saved its state, a fragment transaction would throw
        // IllegalStateException, so the sheet is not shown.
        if (manager.isStateSaved) return
        show()
    }

    /** getBaseActivity() under the property name some sheets use. */
    @get:JvmName("baseActivityOrNull")
    val baseActivity: BaseActivity<*>?
        get() = getBaseActivity()

    /** The manager the sheet is shown on (hostFragmentManager). */
    fun attachTo(manager: FragmentManager) {
        hostFragmentManager = manager
    }

    /**
     * The JVM name keeps this extension's (ImageView, String) signature apart from the
     * two-argument loadImage it calls.
     */
    @JvmName("loadImageUrl")
    fun ImageView.loadImage(url: String?) = loadImage(this, url)

    /** onClick with its defaults. */
    fun View.clickDebounced(action: () -> Unit) = onClick(action = action)

    /** Shows the sheet on the manager given to setFragmentManager. */
    fun showDialog() = show()
}

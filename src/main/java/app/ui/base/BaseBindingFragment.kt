package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import core.ui.BaseFragment
import androidx.recyclerview.widget.RecyclerView
import core.ui.CoreActivity
import recycler.setUp
import util.dpToPx
import app.util.ToastUtils

/**
 * Base of the app's screens inside an activity. After the view is inflated, attachActivity runs
 * first (screens take what they need from their BaseActivity there), then BaseFragment's hooks
 * (views, listeners, view model observers), then initData.
 */
abstract class BaseBindingFragment<VB : androidx.viewbinding.ViewBinding> : BaseFragment<VB>() {

    /** The hosting activity, if it is one of the app's. */
    val baseActivity: BaseActivity<*>?
        get() = activity as? BaseActivity<*>

    /**
     * Returns null rather than throwing when the host is not a BaseActivity.
     */
    fun requireBaseActivity(): BaseActivity<*>? = baseActivity

    open fun attachActivity() {
        // An override that skips super also skips initLoadingDialog.
        initLoadingDialog()
    }
    /**
     * Runs in this order: observeViewModel, observeData, then initObservers. An override that
     * skips super loses all three.
     */
    open fun observeViewModels() {
        observeViewModel()
        observeData()
        initObservers()
    }
    open fun initData() {
        // An override that skips super also skips loadData.
        loadData()
    }

    /** The steps under the names the dating and login screens use. */
    open fun initLoadingDialog() {}
    open fun setupCodeInputs() {}
    open fun setupListeners() {}
    open fun observeViewModel() {}
    /** Run when the view is destroyed. */
    open fun onReleaseResources() {}
    /** Run when the activity shows or hides the screen. */
    open fun onVisibilityChanged(isVisible: Boolean) {}

    /**
     * The steps under the names the profile editors and user lists use: readArguments first (before
     * attachActivity), then initAdapter, createAdapter, onViewInflated and bindViewContent before
     * BaseFragment's steps; setUpViews and updateViewState with the views, bindClickListeners and
     * setUpUploadListeners with the listeners, observeData with the observers; releaseResources
     * when the view is destroyed.
     */
    open fun readArguments() {}
    open fun initAdapter() {}
    open fun createAdapter() {}
    open fun onViewInflated(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {}
    open fun bindViewContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {}
    open fun setUpViews() {}
    open fun updateViewState() {}
    open fun bindClickListeners() {}
    open fun setUpUploadListeners() {}
    open fun observeData() {}
    open fun releaseResources() {}
    /** The liked-me / recommended lists' names: initComponents with initAdapter, setupRecyclerView with the views, setListeners with the listeners. */
    open fun initComponents() {}
    open fun setupRecyclerView() {}
    open fun setListeners() {}

    /**
     * The registration photo step's names: populateViews after updateViewState, bindListeners
     * after setUpUploadListeners; onShown/onHidden when the activity shows or hides the screen.
     */
    open fun populateViews() {}
    open fun bindListeners() {}
    open fun onShown() {}
    open fun onHidden() {}

    /**
     * The other registration steps' names: initObservers with the observers, loadData with
     * initData, populateFields and updateNextButtonText with the views, setupClickListeners with
     * the listeners.
     */
    open fun initObservers() {}
    open fun loadData() {}
    open fun populateFields() {}
    open fun updateNextButtonText() {}
    open fun setupClickListeners() {}

    /** The hosting activity as a CoreActivity (hostActivity), under the name some screens use. */
    val coreActivity: CoreActivity<*>?
        get() = hostActivity

    /** A vertical list, one item under the other. */
    fun RecyclerView.space() = setUp()

    /** Inner padding given in dp. */
    fun View.padding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) =
        setPadding(context.dpToPx(left), context.dpToPx(top), context.dpToPx(right), context.dpToPx(bottom))

    /** The hosting activity as the app's BaseActivity (baseActivity), for screens that call it. */
    @JvmName("hostBaseActivity")
    fun getHostActivity(): BaseActivity<*>? = baseActivity

    /**
     * View steps run in this fixed order; the steps a screen does not override are empty.
     */
    override fun initViews() {
        setupCodeInputs()
        setUpViews()
        updateViewState()
        setupRecyclerView()
        populateViews()
        populateFields()
        updateNextButtonText()
    }
    /**
     * Listener steps run in this fixed order after the views exist.
     */
    override fun initListeners() {
        setupListeners()
        bindClickListeners()
        setUpUploadListeners()
        setListeners()
        bindListeners()
        setupClickListeners()
    }
    override fun initViewModelObserver() = observeViewModels()

    /**
     * BaseFragment's view set-up is routed into the onViewCreated, onBindingInflated, initViews
     * chain.
     */
    override fun setupViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        onViewCreated(inflater, container, savedInstanceState)

    /**
     * Run the whole set-up (onViewCreated calls onBindingInflated, which calls initViews); a screen
     * overriding one of them calls super first, then adds its own.
     */
    open fun onViewCreated(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        onBindingInflated(inflater, container, savedInstanceState)

    open fun onBindingInflated(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        initViews(inflater, container, savedInstanceState)

    /**
     * readArguments runs before attachActivity, so screens read their arguments before taking what
     * they need from the activity.
     */
    open fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        readArguments()
        attachActivity()
        initAdapter()
        createAdapter()
        initComponents()
        onViewInflated(inflater, container, savedInstanceState)
        bindViewContent(inflater, container, savedInstanceState)
        // This must be super.setupViews: this class's override leads back here and would recurse
        // without end.
        super.setupViews(inflater, container, savedInstanceState)
        // Runs last, after the views, listeners and observers are set up.
        initData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isVisible is the opposite of hidden.
        onVisibilityChanged(!hidden)
        if (hidden) onHidden() else onShown()
    }

    override fun onDestroyView() {
        // Both release hooks run before super.onDestroyView, while the fragment's view still
        // exists.
        onReleaseResources()
        releaseResources()
        super.onDestroyView()
    }

    /**
     * Run by the screen when its step is done (the login or the code check); the activity hosting
     * it sets what follows.
     */
    @set:JvmName("assignOnCompleteCallback")
    var onCompleteCallback: (() -> Unit)? = null

    /**
     * The property setter has its own JVM name, so this method can keep the name
     * setOnCompleteCallback without a signature clash.
     */
    fun setOnCompleteCallback(callback: () -> Unit) {
        onCompleteCallback = callback
    }

    /** A screen takes no app-wide system events unless it overrides these. */
    override fun onStarted() = Unit
    override fun onStopped() = Unit
    override fun onDataReceived(key: String, value: String) = Unit

    /** onClick with its defaults. */
    fun View.setOnClickAction(action: () -> Unit) = onClick(action = action)

    /** Shows a message to the user (an error of the screen's request) as a toast. */
    fun queuePopup(message: String?) {
        // A detached fragment has no context and shows nothing.
        context?.let { ToastUtils.show(it, message) }
    }
}

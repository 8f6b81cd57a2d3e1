package core.ui

/**
 * The hooks BaseFragment runs, in this order, when it has inflated its view: onEmptyAction,
 * initAdapters, initViews, initListeners, initViewModelObserver.
 */
interface FragmentLifecycle {
    /**
     * All hooks do nothing by default; a fragment overrides only those it needs.
     */
    fun onEmptyAction() {}
    fun initAdapters() {}
    fun initViews() {}
    fun initListeners() {}
    fun initViewModelObserver() {}
}

package core.ui

/**
 * The hooks BaseDialogFragment runs while it builds and shows its dialog: initAdapters, initViews,
 * initListeners and initViewModelObserver once on the first build (by default the first two run
 * onInit and setupViews), onShown when the dialog is on screen and onDismiss after it is closed.
 * isFullScreen and getStyleId2 set how the dialog is sized.
 */
interface DialogLifecycle {
    fun isFullScreen(): Boolean
    fun getStyleId2(): Int
    fun onInit() {}
    fun setupViews() {}
    /**
     * Overriding initAdapters or initViews replaces this default, so onInit or setupViews then
     * runs only if the override calls it.
     */
    fun initAdapters() = onInit()
    fun initViews() = setupViews()
    fun initListeners() {}
    fun initViewModelObserver() {}
    fun onShown() {}
    fun onDismiss() {}
}

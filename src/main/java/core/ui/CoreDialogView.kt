package core.ui

/**
 * The hooks of CoreBottomSheetDialog: initView, initData, initListener and initObserver run once
 * when the sheet's view is set up; the DialogEventListener callbacks follow the sheet on screen
 * (shown, dismissed, entered, left; pause and resume come from the fragment).
 */
interface CoreDialogView : DialogEventListener {
    /**
     * Every hook does nothing by default, so an implementer overrides only the ones it needs.
     */
    fun initView() {}
    fun initData() {}
    fun initListener() {}
    fun initObserver() {}
    override fun onDismiss() {}
    override fun onEnter() {}
    override fun onLeave() {}
    override fun onShown() {}
}

package base

import androidx.viewbinding.ViewBinding

/**
 * Base of the host app's screens. Its hooks run inside CoreActivity's start-up: parseIntentExtras
 * (with the toolbar), initView and initFragments (with the view models), setListeners and
 * attachFragments (after the fragment manager has been emptied), observeData (with the
 * observers); handleAuthState runs on every resume. baseViewModel is the signed-in session all
 * these screens share.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : app.base3.BaseActivity<VB>() {
    open fun parseIntentExtras() {}
    open fun initView() {}
    open fun initFragments() {}
    open fun setListeners() {}
    open fun attachFragments() {}
    open fun observeData() {}
    open fun handleAuthState() {}

    /**
     * Every screen gets the same object; its state lasts as long as the process.
     */
    fun baseViewModel(): UserSession = UserSession

    /**
     * Extras are read in the toolbar step, so they are available before initView and initFragments
     * run.
     */
    override fun initToolbar() = parseIntentExtras()

    override fun initViewModels() {
        initView()
        initFragments()
    }

    override fun initAdapters() {
        setListeners()
        attachFragments()
    }

    override fun observeViewModel() = observeData()

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume on every resume, not only the first one.
        handleAuthState()
    }
}

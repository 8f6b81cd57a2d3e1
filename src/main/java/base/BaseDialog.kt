package base

import android.content.DialogInterface
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import core.ui.BaseDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The dating dialogs' base (confirmations, image upload, promotion): the binding dialog of
 * BaseDialogFragment with the hooks these dialogs fill. Built once: initDialog, bindClickListeners,
 * observeData. Each time it is shown: updateViews, then initData.
 */
abstract class BaseDialog<VB : androidx.viewbinding.ViewBinding> : BaseDialogFragment<VB>() {

    /** 1 lets the card shrink to its content; other values keep the default width. */
    abstract fun getDialogStyle(): Int
    abstract fun initDialog()
    abstract fun isFullscreen(): Boolean
    abstract fun observeData()
    abstract fun bindClickListeners()
    abstract fun updateViews()
    abstract fun initData()

    /** A fixed height for the dialog, or null for its content's. */
    open fun getExpandedHeight(): Int? = null

    /** The least height the dialog keeps, or null. */
    open fun getPeekHeight(): Int? = null

    private var shown = false

    override fun isFullScreen(): Boolean = isFullscreen()
    override fun getStyleId2(): Int = getDialogStyle()
    override fun getCustomHeight(): Int? = getExpandedHeight()
    override fun onInit() = initDialog()
    override fun initListeners() = bindClickListeners()
    override fun initViewModelObserver() = observeData()

    // App-wide events (SystemEventListener): these dialogs do not react to them.
    override fun onStarted() {}
    override fun onDataReceived(key: String?, value: String?) {}
    override fun onStopped() {}

    /** Hands the dialog the fragment manager that showDialog() shows it in. */
    fun showDialog(manager: FragmentManager) = setFragmentManager(manager)

    override fun onStart() {
        super.onStart()
        if (!shown) {
            shown = true
            updateViews()
            initData()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cleared here so that the next showing runs updateViews and initData again.
        shown = false
        super.onDismiss(dialog)
    }

    /** The image at [url] (nothing when null). */
    fun ImageView.loadImage(url: String?) {
        // With a null url nothing is loaded and the view keeps its current image.
        if (url != null) {
            // Without the app's activity or its imageLoader, nothing is loaded.
            baseActivity?.imageLoader?.load(url, this)
        }
    }

    fun ImageView.loadImage(@DrawableRes resId: Int) {
        setImageResource(resId)
    }

    /**
     * Counts [countDownTime] down in steps of [countDownInterval] while the dialog lives: [onActive]
     * gets the time left and the time passed at each step, [onFinished] runs at the end.
     */
    fun startCoroutineCountDownTimer(
        countDownInterval: Long,
        countDownTime: Long,
        onActive: (Long, Long) -> Unit,
        onFinished: () -> Unit,
    ): Job = lifecycleScope.launch {
        // Example: interval 1000, time 3000 gives onActive(3000,0), (2000,1000), (1000,2000), then
        // onFinished after 3000 ms. The interval has to be above zero, or passed never grows and
        // the loop never ends. The coroutine is cancelled when the fragment is destroyed, and then
        // onFinished does not run.
        var passed = 0L
        while (passed < countDownTime) {
            onActive(countDownTime - passed, passed)
            delay(countDownInterval)
            passed += countDownInterval
        }
        onFinished()
    }
}

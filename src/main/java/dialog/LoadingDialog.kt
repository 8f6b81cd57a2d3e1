package dialog

import app.util.ToastUtils
import com.torletia.core.databinding.DialogLoadingBinding
import core.ui.BaseDialogFragment

class LoadingDialog : BaseDialogFragment<DialogLoadingBinding>() {

    init {
        // Called in the constructor, so the flag is set before any lifecycle callback runs.
        dialog(false)
    }

    /** String resource shown under the spinner (tvLoadingContent); null leaves the text as it is. */
    var title: Int? = null
        set(value) {
            field = value
            if (this::binding.isInitialized) showTitle()
        }

    override fun setupViews() {
        showTitle()
    }

    private fun showTitle() {
        title?.let { binding.tvLoadingContent.setText(it) }
    }

    override fun onDataReceived(
        chatId: String,
        userName: String
    ) {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStarted() {

    }

    override fun onStopped() {

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDismiss() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onInit() {

    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getStyleId2(): Int {
        return 2
    }

    /** Shows the loading dialog, unless it is already showing. */
    fun showLoadingDialog() = showDialog()

    fun showLoading() = showDialog()

    /** Closes the loading dialog if it is showing. */
    fun hideDialog() = dismissDialogIfShowing()

    override fun getCustomHeight(): Int? {
        // Height is a third of the screen height; the multiply runs before the integer divide, so
        // a 2400 px screen gives 800.
        return (ToastUtils.getScreenHeight(baseActivity!!) * 1 / 3)
    }

    override fun getCustomWidth(): Int? {
        // Width is a fifth of the screen width, so a 1080 px screen gives 216; baseActivity must
        // be non-null when this is called.
        return (ToastUtils.getScreenWidth(baseActivity!!) * 1 / 5)
    }

}

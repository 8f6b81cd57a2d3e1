/*
 * Shows a single positive button whose tap passes the host activity to ShareHelper.share and then
 * runs callOnPositive; the other overrides keep base behaviour or do nothing.
 */
package dialog

import app.share.ShareHelper
import com.torletia.core.databinding.DialogPermissionBinding
import core.ui.BaseDialogFragment

class PermissionDialog : BaseDialogFragment<DialogPermissionBinding>() {
    override fun setupViews() {
        binding.tvPositive.setOnClickAction {
            // The !! throws a NullPointerException if no host activity is set when the button is
            // tapped.
            ShareHelper.share(baseActivity!!)
            callOnPositive()
        }
    }

    override fun onDataReceived(chatId: String, userName: String) {}

    override fun onStarted() {}

    override fun onStopped() {}

    override fun onInit() {
        dialog(false)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getStyleId2(): Int {
        return 2
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDismiss() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

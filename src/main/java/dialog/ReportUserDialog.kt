/*
 * Offers report and block actions: a tap on either row runs its own callback and then
 * callOnPositive, so both end on the same positive path, while cancel runs only callOnNegative.
 */
package dialog

import app.ui.base.BaseContentDialog
import com.torletia.core.databinding.DialogReportUserBinding

class ReportUserDialog : BaseContentDialog<DialogReportUserBinding>() {

    /**
     * Either callback may stay null; its row then still runs callOnPositive without any action of
     * its own.
     */
    var onReportUser: (() -> Unit)? = null
    var onBlockUser: (() -> Unit)? = null

    override fun onInit() {

    }

    override fun setupViews() {
        binding.llReportUser.setOnClickAction {
            onReportUser?.invoke()
            callOnPositive()
        }

        binding.llBlockUser.setOnClickAction {
            onBlockUser?.invoke()
            callOnPositive()
        }

        binding.llCancel.setOnClickAction {
            callOnNegative()
        }
    }

    override fun getStyleId2(): Int {
        return 2
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDismiss() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

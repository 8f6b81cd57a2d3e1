/*
 * Lets the user pick one of four report reasons: each row tap sends its ContentStatus singleton to
 * onReasonSelected, then runs callOnPositive, while the cancel row only runs callOnNegative.
 * Callers set onReasonSelected before a row is tapped to receive the choice.
 */
package dialog

import app.model.BadContentOne
import app.model.BadContentThree
import app.model.BadContentTwo
import app.model.ContentStatus
import app.model.GarbageContent
import app.ui.base.BaseContentDialog
import com.torletia.core.databinding.DialogReportContentBinding

class ReportContentDialog : BaseContentDialog<DialogReportContentBinding>() {

    /**
     * Receives the chosen reason; if left null, a row tap still runs callOnPositive but the reason
     * is dropped.
     */
    var onReasonSelected: ((ContentStatus) -> Unit)? = null

    override fun onInit() {

    }

    override fun setupViews() {
        // The reason reaches the handler before callOnPositive runs, so the handler sees it first.
        binding.llGarbageContent.setOnClickAction {
            onReasonSelected?.invoke(GarbageContent.INSTANCE)
            callOnPositive()
        }

        binding.llBadContentOne.setOnClickAction {
            onReasonSelected?.invoke(BadContentOne.INSTANCE)
            callOnPositive()
        }

        binding.llBadContentTwo.setOnClickAction {
            onReasonSelected?.invoke(BadContentTwo.INSTANCE)
            callOnPositive()
        }

        binding.llBadContentThree.setOnClickAction {
            onReasonSelected?.invoke(BadContentThree.INSTANCE)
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

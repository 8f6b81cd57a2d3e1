/*
 * Shows a small dialog with reply, delete, unsend and cancel actions for one chat message. The
 * caller sets messageInfo, the two flags and the listeners before the dialog is shown.
 * updateActionVisibility hides the rows the flags disallow. Each action row hands the message to
 * its listener and then calls callOnPositive, while cancel calls callOnNegative.
 */
package app.dating.ui

import androidx.core.view.isVisible
import app.ui.base.BaseBindingDialogFragment
import com.obtefen.desla.databinding.DialogChatMessageActionsBinding
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo

class ChatMessageActionsDialog : BaseBindingDialogFragment<DialogChatMessageActionsBinding>() {

    var messageInfo: DatingMessageInfo? = null
    /**
     * canUnsend and canDelete are read only in updateActionVisibility, so they must be set before
     * it runs; false hides the matching row.
     */
    var canUnsend: Boolean = false
    var canDelete: Boolean = false
    /**
     * Any listener may be null, in which case its row still calls callOnPositive without notifying
     * anyone.
     */
    var replyListener: ((DatingMessageInfo) -> Unit)? = null
    var deleteListener: ((DatingMessageInfo) -> Unit)? = null
    var unsendListener: ((DatingMessageInfo) -> Unit)? = null

    override fun initialize() = Unit

    override fun updateActionVisibility() {
        binding.llUnsendMessage.isVisible = canUnsend
        binding.llDeleteMessage.isVisible = canDelete
    }

    override fun setupViews() = Unit

    override fun setupClickListeners() {
        binding.llReplyMessage.setOnClickAction {
            // If messageInfo is null the tap is ignored entirely, so neither the listener nor
            // callOnPositive runs.
            messageInfo?.let {
                replyListener?.invoke(it)
                callOnPositive()
            }
        }
        binding.llDeleteMessage.setOnClickAction {
            messageInfo?.let {
                deleteListener?.invoke(it)
                callOnPositive()
            }
        }
        binding.llUnsendMessage.setOnClickAction {
            messageInfo?.let {
                unsendListener?.invoke(it)
                callOnPositive()
            }
        }
        binding.llCancel.setOnClickAction {
            callOnNegative()
        }
    }

    override fun prepare() = Unit

    override fun onDismiss() = Unit

    override fun isFullScreen(): Boolean = false

    override fun getStyleId2(): Int = 2
}

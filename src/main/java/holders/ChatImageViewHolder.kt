package holders

import android.view.ViewGroup
import app.ui.base.BaseViewHolder
import com.torletia.core.databinding.HolderChatImageBinding
import extensions.inflater

/**
 * One picked image in the chatroom's input bar, with its delete button. The adapter sets
 * [removeListener]; it is called with the adapter position of the image to drop.
 */
class ChatImageViewHolder(
    parent: ViewGroup,
) : BaseViewHolder<HolderChatImageBinding>(
    HolderChatImageBinding::class.inflater(parent)
) {

    /**
     * JvmField so Java reads it directly; while null, delete taps do nothing.
     */
    @JvmField
    var removeListener: ((Int) -> Unit)? = null
}

package app.dating2

import android.view.ViewGroup
import app.ui.base.BaseViewHolder
import chat.ChatListener
import com.obtefen.desla.databinding.HolderDatingChatQuestionBinding
import dating.DatingStore
import extensions.inflater
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Inflates its layout into the given parent; events go through chatListener.
 */
class ChatQuestionHolder(
    parent: ViewGroup,
    val chatListener: ChatListener,
) : BaseViewHolder<HolderDatingChatQuestionBinding>(
    HolderDatingChatQuestionBinding::class.inflater(parent)
), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so the store must be registered before this is
     * first read.
     */
    private val store by inject<DatingStore>()
}

package app.dating2

import android.view.ViewGroup
import app.dating3.DatingChatViewModel2
import app.ui.base.BaseViewHolder
import chat.ChatListener
import com.obtefen.desla.databinding.HolderDatingSentChatMessageBinding
import dating.DatingStore
import extensions.inflater
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Inflates its layout into the given parent; takes the chat view model and chatListener from the
 * caller.
 */
class SentChatMessageHolder(
    parent: ViewGroup,
    val viewModel: DatingChatViewModel2,
    val chatListener: ChatListener,
) : BaseViewHolder<HolderDatingSentChatMessageBinding>(
    HolderDatingSentChatMessageBinding::class.inflater(parent)
), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so the store must be registered before this is
     * first read.
     */
    val store by inject<DatingStore>()
}

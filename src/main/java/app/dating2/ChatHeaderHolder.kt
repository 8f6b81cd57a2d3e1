package app.dating2

import android.view.ViewGroup
import app.ui.base.BaseViewHolder
import com.obtefen.desla.databinding.HolderDatingChatHeaderBinding
import dating.DatingStore
import extensions.inflater
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Inflates its layout into the given parent; the store is public and resolved lazily from Koin.
 */
class ChatHeaderHolder(
    parent: ViewGroup
) : BaseViewHolder<HolderDatingChatHeaderBinding>(
    HolderDatingChatHeaderBinding::class.inflater(parent)
), KoinComponent {

    val store by inject<DatingStore>()
}

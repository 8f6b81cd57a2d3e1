package app.dating2

import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import com.obtefen.spacexl.R
import core.ui.CoreActivity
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

    /** The chat view model (the chat's read time decides the read receipt). */
    @JvmField
    val chatViewModel: DatingChatViewModel2 = viewModel

    /** The store (premium decides whether the read receipt shows). */
    fun getSettings(): DatingStore = store

    /** The screen that hosts the list (a CoreActivity). */
    fun getActivity(): CoreActivity<*>? = ownerActivity

    /** A round avatar from [url]; the placeholder when there is none. */
    fun loadAvatar(imageView: ImageView, url: String?) {
        if (url == null) {
            loadResImage(imageView, R.drawable.icon_dating_avatar_placeholder)
        } else {
            loadUrlImage(imageView, url)
        }
    }

    /** A long press on a bubble runs [action] (the message actions). */
    fun setOnClickAction(view: View, action: () -> Unit) {
        view.setOnLongClickListener {
            action()
            true
        }
    }
}

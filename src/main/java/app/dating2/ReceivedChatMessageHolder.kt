package app.dating2

import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import com.obtefen.spacexl.R
import core.ui.CoreActivity
import app.ui.base.BaseViewHolder
import chat.ChatListener
import com.obtefen.desla.databinding.HolderDatingReceivedChatMessageBinding
import dating.DatingStore
import extensions.inflater
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Inflates its layout into the given parent; events go through chatListener.
 */
class ReceivedChatMessageHolder(
    parent: ViewGroup,
    val chatListener: ChatListener,
) : BaseViewHolder<HolderDatingReceivedChatMessageBinding>(
    HolderDatingReceivedChatMessageBinding::class.inflater(parent)
), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, so the store must be registered before this is
     * first read.
     */
    private val store by inject<DatingStore>()

    /** The store, for the adapter (the own profile decides whose reply a row quotes). */
    @JvmField
    val datingStore: Lazy<DatingStore> = inject()

    /** A placeholder drawable in the avatar (the sender has no photo). */
    fun loadPlaceholder(imageView: ImageView, resId: Int) {
        loadResImage(imageView, resId)
    }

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

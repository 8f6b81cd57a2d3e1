package app.dating2

import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import com.obtefen.spacexl.R
import core.ui.CoreActivity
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

    /** The store, for the adapter (the own profile tells my answer from the other user's). */
    @JvmField
    val datingStore: Lazy<DatingStore> = inject()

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
}

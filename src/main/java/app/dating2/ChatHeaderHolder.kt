package app.dating2

import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import com.obtefen.spacexl.R
import core.ui.CoreActivity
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

    /** The store (the own profile's avatar and tags). */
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
}

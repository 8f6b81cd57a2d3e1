/*
 * Inflates the blocked-user row binding into the parent and lets the adapter load the row's
 * avatar, from a URL or the placeholder drawable.
 */
package app.dating2

import android.view.ViewGroup
import android.widget.ImageView
import com.obtefen.spacexl.R
import app.ui.base.BaseViewHolder
import com.obtefen.desla.databinding.HolderDatingBlockedUserBinding
import com.obtefen.desla.mvvm.model.data.DatingUser
import extensions.inflater

class BlockedUserHolder(
    parent: ViewGroup,
) : BaseViewHolder<HolderDatingBlockedUserBinding>(
    HolderDatingBlockedUserBinding::class.inflater(parent)
) {

    /**
     * The row's selection callback; it stays null until the owner sets it.
     */
    var onUserSelected: ((DatingUser) -> Unit)? = null

    /** The user's first photo as a round avatar; the placeholder when there is none. */
    fun loadAvatar(imageView: ImageView, url: String?) {
        // Only null picks the placeholder; an empty but non-null url still goes to the URL loader.
        if (url == null) {
            loadResImage(imageView, R.drawable.icon_dating_avatar_placeholder)
        } else {
            loadUrlImage(imageView, url)
        }
    }
}

package app.dating2

import android.view.ViewGroup
import app.ui.base.BaseViewHolder
import com.obtefen.desla.databinding.HolderDatingBlockedUserBinding
import com.obtefen.desla.mvvm.model.data.DatingUser
import extensions.inflater

/**
 * Inflates its layout into the given parent and has no constructor listener.
 */
class BlockedUserHolder(
    parent: ViewGroup,
) : BaseViewHolder<HolderDatingBlockedUserBinding>(
    HolderDatingBlockedUserBinding::class.inflater(parent)
) {

    /**
     * Nullable and unset by default; a caller must assign it before a selection can be reported.
     */
    var onUserSelected: ((DatingUser) -> Unit)? = null
}

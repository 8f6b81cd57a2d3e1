/*
 * Inflates the liked-me dating user binding into the parent and keeps the passed LikedUserListener
 * as a read-only property; it declares nothing else.
 */
package app.dating2

import android.view.ViewGroup
import app.dating.adapter.LikedUserListener
import app.ui.base.BaseViewHolder
import com.obtefen.desla.databinding.HolderMyLikedMeDatingUserBinding
import extensions.inflater

class LikedMeDatingUserHolder(
    parent: ViewGroup,
    val listener: LikedUserListener,
) : BaseViewHolder<HolderMyLikedMeDatingUserBinding>(
    HolderMyLikedMeDatingUserBinding::class.inflater(parent)
)

/*
 * Inflates the recommended dating user binding into the parent and keeps the passed
 * LikedUserListener as a read-only property; it declares nothing else.
 */
package app.dating2

import android.view.ViewGroup
import app.dating.adapter.LikedUserListener
import app.ui.base.BaseViewHolder
import com.obtefen.desla.databinding.HolderMyRecommendDatingUserBinding
import extensions.inflater

class MyRecommendDatingUserHolder(
    parent: ViewGroup,
    val listener: LikedUserListener,
) : BaseViewHolder<HolderMyRecommendDatingUserBinding>(
    HolderMyRecommendDatingUserBinding::class.inflater(parent)
)

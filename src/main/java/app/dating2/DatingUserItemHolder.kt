/*
 * Inflates the dating user item binding into the parent and keeps the passed listener and integer
 * type as read-only properties; it declares nothing else.
 */
package app.dating2

import android.view.ViewGroup
import app.dating.adapter.DatingUserItemListener
import app.ui.base.BaseViewHolder
import com.obtefen.desla.databinding.HolderDatingUserItemBinding
import extensions.inflater

class DatingUserItemHolder(
    parent: ViewGroup,
    val listener: DatingUserItemListener,
    val type: Int
) : BaseViewHolder<HolderDatingUserItemBinding>(
    HolderDatingUserItemBinding::class.inflater(parent)
)

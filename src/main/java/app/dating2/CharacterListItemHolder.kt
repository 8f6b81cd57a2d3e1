/*
 * Inflates the character list item binding into the parent and adds no members of its own to the
 * base holder.
 */
package app.dating2

import android.view.ViewGroup
import app.ui.base.BaseViewHolder
import com.obtefen.desla.databinding.HolderDatingCharacterListItemBinding
import extensions.inflater

class CharacterListItemHolder(
    parent: ViewGroup
) : BaseViewHolder<HolderDatingCharacterListItemBinding>(
    HolderDatingCharacterListItemBinding::class.inflater(parent)
)

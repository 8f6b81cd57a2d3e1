/*
 * Inflates the chat question title item binding into the parent and exposes the passed listener as
 * a read-only property; it declares nothing else.
 */
package app.dating2

import android.view.ViewGroup
import app.dating.adapter.ChatQuestionTitleListener
import app.ui.base.BaseViewHolder
import com.obtefen.desla.databinding.HolderChatQuestionTitleItemBinding
import extensions.inflater

class ChatQuestionTitleHolder(
    parent: ViewGroup,
    val listener: ChatQuestionTitleListener,
) : BaseViewHolder<HolderChatQuestionTitleItemBinding>(
    HolderChatQuestionTitleItemBinding::class.inflater(parent)
)

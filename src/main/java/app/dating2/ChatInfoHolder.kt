package app.dating2

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.base.BaseViewHolder
import chat.ChatInfoActions
import com.obtefen.desla.databinding.HolderDatingChatInfoBinding
import dating.DatingStore
import extensions.inflater
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Inflates its layout into the given parent; actions are supplied by the constructor.
 */
class ChatInfoHolder(
    parent: ViewGroup,
    val actions: ChatInfoActions,
) : BaseViewHolder<HolderDatingChatInfoBinding>(
    HolderDatingChatInfoBinding::class.inflater(parent)
), KoinComponent {

    private val store by inject<DatingStore>()

    /**
     * 绑定聊天信息内容
     * @param content 显示的文本内容
     * @param colorRes 文本颜色资源 id
     */
    fun bindContent(content: String, colorRes: Int) {
        binding.apply {
            tvContent.text = content
            tvContent.setTextColor(
                ContextCompat.getColor(
                    findActivity()!!,
                    colorRes
                )
            )
        }
    }
}

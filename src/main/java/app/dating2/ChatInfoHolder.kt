package app.dating2

import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ui.base.BaseViewHolder
import chat.ChatInfoActions
import core.ui.CoreActivity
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

    /** The store, for the adapter (the own profile decides whose answer a question row shows). */
    val datingStore: DatingStore
        get() = store

    /** The screen that hosts the list (a CoreActivity). */
    fun getActivity(): CoreActivity<*>? = ownerActivity

    fun findActivity(): CoreActivity<*>? = ownerActivity

    /** The avatar of a user without photos. */
    fun bindPlaceholder(imageView: ImageView, @DrawableRes resId: Int) {
        loadResImage(imageView, resId)
    }

    /** The user's first photo as a round avatar. */
    fun bindAvatar(imageView: ImageView, url: String?) {
        if (url != null) {
            loadUrlImage(imageView, url)
        }
    }

    /** A long press runs [action]. */
    fun onLongClick(view: View, action: () -> Unit) {
        view.setOnLongClickListener {
            action()
            true
        }
    }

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

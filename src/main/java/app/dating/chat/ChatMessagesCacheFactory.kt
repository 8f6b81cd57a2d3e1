package app.dating.chat

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo
import androidx.paging.PagingSource as k1_2
import source.DatingMessageSource

/**
 * Each call builds a new DatingMessageSource bound to the chatId given at construction.
 */
class ChatMessagesCacheFactory(private val chatId: String) : () -> k1_2<Long, DatingMessageInfo> {
    override fun invoke(): k1_2<Long, DatingMessageInfo> {
        return DatingMessageSource(chatId)
    }
}

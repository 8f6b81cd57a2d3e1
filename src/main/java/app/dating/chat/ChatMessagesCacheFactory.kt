/*
 * Builds a new DatingMessageSource bound to the fixed chatId on every call, so each paging refresh
 * gets a fresh source for that one chat.
 */
package app.dating.chat

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo
import androidx.paging.PagingSource
import source.DatingMessageSource

class ChatMessagesCacheFactory(private val chatId: String) : () -> PagingSource<Long, DatingMessageInfo> {
    override fun invoke(): PagingSource<Long, DatingMessageInfo> {
        return DatingMessageSource(chatId)
    }
}

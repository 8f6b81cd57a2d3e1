/*
 * Builds a new DatingChatSource on every call, because a Paging PagingSource cannot be reused
 * after it is invalidated.
 */
package app.dating.chat

import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import androidx.paging.PagingSource
import source.DatingChatSource

object ChatInfoCacheFactory : () -> PagingSource<Long, DatingChatInfo> {
    override fun invoke(): PagingSource<Long, DatingChatInfo> {
        return DatingChatSource()
    }
}

package app.dating.chat

import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import androidx.paging.PagingSource as k1_2
import source.DatingChatSource

/**
 * Each call returns a new DatingChatSource; no state is kept here.
 */
object ChatInfoCacheFactory : () -> k1_2<Long, DatingChatInfo> {
    override fun invoke(): k1_2<Long, DatingChatInfo> {
        return DatingChatSource()
    }
}

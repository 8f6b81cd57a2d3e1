/*
 * Filters each emitted value through ChatHasMessageFilter before passing it downstream; a value
 * that is not PagingData throws ClassCastException at the cast.
 */
package chat.ui

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import paging.filterPaging

class ChatListObserverOneCollector(private val upstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit(
            (value as PagingData<Any>).filterPaging(

                DatingChatListFragment.ChatHasMessageFilter()
            )
        )
    }
}

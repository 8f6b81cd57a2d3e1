/*
 * Streams the chat's paged messages into the activity's adapter; collectLatest cancels an
 * unfinished submitData whenever newer paging data arrives.
 */
package chat.ui

import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity
import kotlinx.coroutines.flow.collectLatest

class ChatHistoryInitCoroutine(private val activity: DatingChatroomActivity) {

    suspend fun run() {
        activity.chatViewModel.chatRepository.getChatMessages(activity.chatViewModel.chatId)
            .collectLatest {messages ->
                activity.chatMessagePagingAdapter.submitData(messages)
            }
    }

}

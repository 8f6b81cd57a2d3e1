/*
 * Watches the message adapter's load states and reacts only to refresh changes: a settled refresh
 * scrolls the list to position 0, and a failed refresh may show the error as a toast.
 */
package chat.ui

import androidx.paging.LoadState
import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import androidx.lifecycle.Lifecycle
import app.util.ToastUtils

class ChatMessageInitCoroutine(private val activity: DatingChatroomActivity) {

    suspend fun run() {
        // Keying on refresh alone keeps append or prepend updates from re-running the scroll.
        activity.chatMessagePagingAdapter.loadStateFlow
            .distinctUntilChangedBy { it.refresh }
            .collect { loadStates ->
                when (val event = loadStates.refresh) {
                    is LoadState.NotLoading -> {
                        activity.binding.rvChatMessages.scrollToPosition(0)
                    }

                    is LoadState.Error -> {
                        // An error that arrives while the activity is below RESUMED is dropped,
                        // not shown later.
                        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            ToastUtils.showToast(
                                activity,
                                event.error.message
                            )
                        }
                    }

                    LoadState.Loading -> {
                    }
                }
            }
    }

}

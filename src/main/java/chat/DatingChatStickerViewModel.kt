package chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import app.dating3.getStickerCoroutine
import app.repository.ChatRepository
import com.torletia.base.mvvm.model.data.chat.StickerData
import kotlinx.coroutines.launch
import org.koin.core.component.get
import state.ChatState

/**
 * The chatroom's sticker panel: one sticker pack at a time, loaded by getStickerCoroutine
 * into stickerState.
 */
class DatingChatStickerViewModel : BaseViewModel() {
    /**
     * Resolved from Koin on first use.
     */
    val chatRepository: Lazy<ChatRepository> = lazy { get() }

    val stickerState = MutableLiveData<ChatState<StickerData>>()

    /** What the sticker view observes. */
    val stickers: LiveData<ChatState<StickerData>> get() = stickerState

    /** Shows the sticker pack with this id (the panel's two buttons ask for 3 and 1). */
    fun sendSticker(stickerId: Int) {
        // Each call starts its own coroutine and does not cancel an earlier one; all of them end
        // when the view model is cleared.
        viewModelScope.launch { getStickerCoroutine(stickerId) }
    }
}

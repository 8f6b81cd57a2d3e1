package chat

import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingUserProfile

/**
 * What the chat list rows (conversations and new matches) ask of the chat list screen.
 */
interface ChatInfoActions {
    /** A tap on a conversation row. */
    fun onChatClicked(chatInfo: DatingChatInfo)

    /** A long press on a conversation row: confirm deleting the chatroom. */
    fun showDeleteChatDialog(chatInfo: DatingChatInfo)

    /** A tap on a row's avatar. */
    fun showUserProfile(datingUserProfile: DatingUserProfile)

    /** A chat event (new message) for [chatId] arrived. */
    fun onChatUpdated(chatId: String, userName: String)
}

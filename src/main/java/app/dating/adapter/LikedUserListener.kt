package app.dating.adapter

import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingUser

/**
 * The chat list's top row: the liked-me summary cell asks to list those users, a new match (a
 * chat without messages) asks to open its chatroom.
 */
interface LikedUserListener {
    /**
     * Receives the whole liked-me list that the summary cell stands for.
     */
    fun openMyDatingUsers(users: MutableList<DatingUser>)

    fun onChatSelected(chatInfo: DatingChatInfo)
}

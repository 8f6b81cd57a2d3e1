/*
 * Moshi-mapped summary of one chat for a chat list: the latest message, the other user, a
 * timestamp and a badge count.
 */
package com.torletia.base.mvvm.model.data.chat

import com.torletia.base.mvvm.model.data.user.UserSimpleInfo
import com.squareup.moshi.Json
import model.Timestamped

/**
 * The JSON updated_at value fills createdAt, so anything ordering by Timestamped sorts chats by
 * their last update rather than by creation.
 */
data class ChatInfo(

        @Json(name = "chat_id")
        val chatId: String,
        @Json(name = "message")
        val message: MessageInfo,
        @Json(name = "user")
        val user: UserSimpleInfo,
        @Json(name = "updated_at")
        override val createdAt: Long,
        @Json(name = "badge")
        val badge: Int
) : Timestamped {
    override fun toString(): String {
        return "ChatInfo(chatId=$chatId, message=$message, user=$user, createdAt=$createdAt, badge=$badge)"
    }
}

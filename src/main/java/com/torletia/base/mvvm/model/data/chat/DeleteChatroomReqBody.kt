package com.torletia.base.mvvm.model.data.chat

import com.squareup.moshi.Json as p_2

/**
 * Request body for deleting a chatroom; the room is identified only by the other participant's id.
 */
data class DeleteChatroomReqBody(
    @p_2(name = "receiver_id")
    val receiverId: String,
)

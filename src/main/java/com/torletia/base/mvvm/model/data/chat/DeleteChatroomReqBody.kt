/*
 * Moshi request body carrying only the receiver id, serialized as receiver_id.
 */
package com.torletia.base.mvvm.model.data.chat

import com.squareup.moshi.Json

data class DeleteChatroomReqBody(
    @Json(name = "receiver_id")
    val receiverId: String,
)

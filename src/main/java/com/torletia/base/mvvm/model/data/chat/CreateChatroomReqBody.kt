/*
 * Request body naming the user to open a chatroom with.
 */
package com.torletia.base.mvvm.model.data.chat

import com.squareup.moshi.Json

data class CreateChatroomReqBody(
        @Json(name = "user_id")
        val userId: String
)

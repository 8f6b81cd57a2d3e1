/*
 * Request body that Moshi serializes to send a user's answer to a chat message.
 */
package com.torletia.base.mvvm.model.data.chat

import com.squareup.moshi.Json

data class AnswerChatQuestionBody(
        @Json(name = "message_id") val messageId: String,
        @Json(name = "answer") val answer: String
)

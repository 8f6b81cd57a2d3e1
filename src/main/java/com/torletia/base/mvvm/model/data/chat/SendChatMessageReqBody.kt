package com.torletia.base.mvvm.model.data.chat

import com.squareup.moshi.Json as p_2

/**
 * Only type is required; omitted fields stay null, so which of message, medias, questionId or
 * replyMessageId are sent depends on the caller.
 */
data class SendChatMessageReqBody(
    @p_2(name = "type")
    val type: Int,
    @p_2(name = "message")
    val message: String? = null,
    @p_2(name = "medias")
    val medias: List<String>? = null,
    @p_2(name = "question_id")
    val questionId: String? = null,
    @p_2(name = "reply_message_id")
    val replyMessageId: String? = null,
)

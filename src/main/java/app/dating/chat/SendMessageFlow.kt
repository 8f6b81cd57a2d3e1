/*
 * Posts a chat's outgoing content through the API, constants and auth helpers held by
 * DatingChatRemoteDataSource. Text goes first, then images, then a question, each in its own
 * request addressed by the chat's title with freshly fetched headers. Once the requests finish,
 * the collector gets its result from emitResult, and an exception goes to callOnException instead.
 */
package app.dating.chat

import com.torletia.base.mvvm.model.data.chat.SendChatMessageReqBody
import state.ChatState
import job.MessageType
import kotlinx.coroutines.flow.FlowCollector

// Sends text, images and question of a chat as separate messages, each only when present.
internal suspend fun FlowCollector<ChatState<Unit>>.sendMessageFlow(
    outer: DatingChatRemoteDataSource,
    message: String,
    chatId: String,
    replyMessageId: String?,
    images: List<String>,
    questionId: String,
) {
    // The sends run strictly in sequence, so a failure leaves earlier parts sent and later parts
    // unsent, and emitResult is skipped.
    try {
        if(message.isNotEmpty()) {
            val body = SendChatMessageReqBody(
                type = MessageType.Text.value,
                message = message,
                replyMessageId = replyMessageId
            )
            outer.apiManager.chatApi.sendChatMessages(
                outer.constants.getChatTitle(chatId),
                outer.authManager.getHeaders(),
                body
            ).unwrap()
        }
        if(images.isNotEmpty()) {
            val body = SendChatMessageReqBody(
                type = MessageType.Image.value,
                medias = images,
                replyMessageId = replyMessageId
            )
            outer.apiManager.chatApi.sendChatMessages(
                outer.constants.getChatTitle(chatId),
                outer.authManager.getHeaders(),
                body
            ).unwrap()
        }
        // Unlike text and images, the question message carries no replyMessageId.
        if(questionId.isNotEmpty()) {
            val body = SendChatMessageReqBody(
                type = MessageType.Question.value,
                questionId = questionId
            )
            outer.apiManager.chatApi.sendChatMessages(
                outer.constants.getChatTitle(chatId),
                outer.authManager.getHeaders(),
                body
            ).unwrap()
        }
        // With an empty message, no images and an empty questionId, no request is made but the
        // result is still emitted.
        outer.emitResult(this)
    } catch (e: Exception) {
        outer.callOnException(this, e)
    }
}

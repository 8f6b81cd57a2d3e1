/*
 * Posts outgoing content to a user, not an existing chat, through the same helpers on
 * DatingChatRemoteDataSource. Requests are addressed by getUserTitle(userId) and follow a fixed
 * order: text, then images, then a question. Each part is skipped when empty. Success ends in
 * emitResult on this collector, while any exception is handed to callOnException.
 */
package app.dating.chat

import com.torletia.base.mvvm.model.data.chat.SendChatMessageReqBody
import state.ChatState
import job.MessageType
import kotlinx.coroutines.flow.FlowCollector

// Sends text, images and question to a user as separate messages, each only when present.
internal suspend fun FlowCollector<ChatState<Unit>>.sendUserMessageFlow(
    outer: DatingChatRemoteDataSource,
    message: String,
    userId: String,
    replyMessageId: String?,
    images: List<String>,
    questionId: String,
) {
    // Because each send waits for the previous one, an exception on the image request leaves the
    // text already delivered and the question never sent.
    try {
        if(message.isNotEmpty()) {
            val body = SendChatMessageReqBody(
                type = MessageType.Text.value,
                message = message,
                replyMessageId = replyMessageId
            )
            outer.apiManager.chatApi.sendChatMessages(
                outer.constants.getUserTitle(userId),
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
                outer.constants.getUserTitle(userId),
                outer.authManager.getHeaders(),
                body
            ).unwrap()
        }
        // The question body omits replyMessageId, so only text and images are linked to the
        // replied message.
        if(questionId.isNotEmpty()) {
            val body = SendChatMessageReqBody(
                type = MessageType.Question.value,
                questionId = questionId
            )
            outer.apiManager.chatApi.sendChatMessages(
                outer.constants.getUserTitle(userId),
                outer.authManager.getHeaders(),
                body
            ).unwrap()
        }
        // Reached even when every input was empty, in which case nothing is sent before the result
        // is emitted.
        outer.emitResult(this)
    } catch (e: Exception) {
        outer.callOnException(this, e)
    }
}

/*
 * Wraps the chat HTTP calls in cold flows that emit a loading state first, then the outcome of a
 * single request as ChatState values. Each request builds its URL from the injected constants
 * object, usually from an id, and sends auth headers taken from the auth manager. The chat list
 * and message history are Paging flows with pages of 50 and no placeholders. Sending is handed to
 * sendMessageFlow and sendUserMessageFlow, which get this source so they can reach its internal
 * members.
 */
package app.dating.chat

import app.api.ApiManager
import app.headers.AuthManager
import app.headers.getAuthParams
import base.BaseRemoteDataSource
import state.ChatState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.torletia.base.mvvm.model.data.chat.AnswerChatQuestionBody
import com.torletia.base.mvvm.model.data.chat.ChatQuestion
import com.torletia.base.mvvm.model.data.chat.StickerData
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import org.koin.core.component.inject

class DatingChatRemoteDataSource : BaseRemoteDataSource() {
    /**
     * Koin resolves these lazily, on first access. They are internal so that helpers given this
     * source, such as the send flows, can use them.
     */
    internal val apiManager: ApiManager by inject()
    internal val constants: DeslaConstants by inject()
    internal val authManager: AuthManager by inject()

    // Emits the exception text as an error state.
    internal suspend fun callOnException(collector: FlowCollector<ChatState<Unit>>, e: Exception) {
        // The null second argument is passed as is. e.toString() gives the exception class name
        // plus its message, if any.
        emitError(collector, null, e.toString())
    }

    fun getChatInfo(chatId: String): Flow<ChatState<DatingChatInfo>> =
        flow {
            val response = apiManager
                .datingApi
                .getChatInfo(url = constants.getChatText(chatId), headers = getAuthParams(authManager))
            // One callback is registered for each outcome: a success body, an API error, or an
            // HTTP failure.
            response.onSuccess { handleSuccess(it) }
            response.onApiError { handleApiError(it) }
            response.onHttpError { handleException(it) }
        }.onStart { handleLoading() }.flowOn(Dispatchers.IO)

    /**
     * Every call returns the same Flow instance held in chats, not a new Pager.
     */
    fun getChats(): Flow<PagingData<DatingChatInfo>> =
        chats

    /**
     * The one chat pager of this source: the chat list's rows all read this flow, so a refresh
     * from one of them reloads every row.
     */
    private val chats: Flow<PagingData<DatingChatInfo>> =
        Pager(
            config = PagingConfig(pageSize = 50, enablePlaceholders = false)
        ) {
            // Pager calls this lambda for each new PagingSource, on the first load and after each
            // invalidation.
            ChatInfoCacheFactory()
        }.flow

    /**
     * A new Pager is built on every call, so each caller gets its own paging state for that chat.
     */
    fun getChatMessages(chatId: String): Flow<PagingData<DatingMessageInfo>> =
        Pager(
            config = PagingConfig(pageSize = 50, enablePlaceholders = false)
        ) {
            // The trailing () calls the factory object's invoke operator, which must return the
            // PagingSource.
            ChatMessagesCacheFactory(chatId)()
        }.flow

    fun readMessages(chatId: String): Flow<ChatState<Unit>> =
        flow {
            val response = apiManager
                .chatApi
                .readChatMessages(url = constants.getChatSubtitle(chatId), header = getAuthParams(authManager), latest = 1)
            // Unlike the other calls, the success handler gets no response body.
            response.onSuccess { handleReadSuccess() }
            response.onApiError { handleApiError(it) }
            response.onHttpError { handleException(it) }
        }.onStart { handleLoading() }.flowOn(Dispatchers.IO)

    /** Text, images and question go out as separate messages (SendMessageFlow); messageType is the replied-to message id. */
    fun sendMessage(chatId: String, message: String, images: List<String>, questionId: String, messageType: String?): Flow<ChatState<Unit>> =
        flow {
            // The arguments are passed in a different order from this method's parameters: message
            // comes before chatId, and messageType before images.
            sendMessageFlow(this@DatingChatRemoteDataSource, message, chatId, messageType, images, questionId)
        }.onStart { handleLoading() }.flowOn(Dispatchers.IO)

    fun sendUserMessage(userId: String, message: String, images: List<String>, questionId: String, messageType: String?): Flow<ChatState<Unit>> =
        flow {
            // This uses the same argument order as sendMessage, with userId in place of chatId.
            sendUserMessageFlow(this@DatingChatRemoteDataSource, message, userId, messageType, images, questionId)
        }.onStart { handleLoading() }.flowOn(Dispatchers.IO)

    fun unsendMessage(messageId: String): Flow<ChatState<Unit>> =
        flow {
            val response = apiManager
                .chatApi
                .unsendMessage(url = constants.getMessageText(messageId), header = getAuthParams(authManager))
            response.onSuccess { handleSuccess(it) }
            response.onApiError { handleApiError(it) }
            response.onHttpError { handleException(it) }
        }.onStart { handleLoading() }.flowOn(Dispatchers.IO)

    fun deleteMessage(messageId: String): Flow<ChatState<Unit>> =
        flow {
            // The same message id goes to a different URL builder here than in unsendMessage.
            val response = apiManager.chatApi.deleteMessage(url = constants.getMessageLabel(messageId), header = getAuthParams(authManager))
            response.onSuccess { handleSuccess(it) }
            response.onApiError { handleApiError(it) }
            response.onHttpError { handleException(it) }
        }.onStart { handleLoading() }.flowOn(Dispatchers.IO)

    fun deleteChatroom(chatId: String): Flow<ChatState<Unit>> =
        flow {
            val response = apiManager
                .chatApi
                .deleteChatroom(url = constants.getChatHint(chatId), header = getAuthParams(authManager))
            response.onSuccess { handleSuccess(it) }
            response.onApiError { handleApiError(it) }
            response.onHttpError { handleException(it) }
        }.onStart { handleLoading() }.flowOn(Dispatchers.IO)

    fun getSticker(stickerId: Int): Flow<ChatState<StickerData>> =
        flow {
            val response = apiManager
                .chatApi
                .getSticker(url = constants.getCountText(stickerId), header = getAuthParams(authManager))
            response.onSuccess { handleSuccess(it) }
            response.onApiError { handleApiError(it) }
            response.onHttpError { handleException(it) }
        }.onStart { handleLoading() }.flowOn(Dispatchers.IO)

    fun getChatQuestions(): Flow<ChatState<List<ChatQuestion>>> =
        flow {
            val response = apiManager
                .chatApi
                .getChatQuestions(url = constants.getBannerText(), header = getAuthParams(authManager))
            response.onSuccess { handleSuccess(it) }
            response.onApiError { handleApiError(it) }
            response.onHttpError { handleException(it) }
        }.onStart { handleLoading() }.flowOn(Dispatchers.IO)

    fun answerChatQuestion(messageId: String, answer: String): Flow<ChatState<Unit>> =
        flow {
            val response = apiManager
                .chatApi
                .answerChatQuestion(
                    url = constants.getMessageTitle(messageId),
                    header = getAuthParams(authManager),
                    body = AnswerChatQuestionBody(messageId, answer)
                )
            response.onSuccess { handleSuccess(it) }
            response.onApiError { handleApiError(it) }
            response.onHttpError { handleException(it) }
        }.onStart { handleLoading() }.flowOn(Dispatchers.IO)
}

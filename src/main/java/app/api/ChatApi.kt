/*
 * Declares the chat endpoints as a Retrofit service in which every call is a suspend function.
 * Each call takes a full request URL through @Url and caller-supplied headers through @HeaderMap.
 * The caller builds the paths and any auth headers, and Retrofit adds only query parameters and
 * the serialized body. Results come back wrapped in ApiResponse, with Unit where no payload is
 * parsed.
 */
package app.api

import network.ApiResponse
import com.torletia.base.mvvm.model.data.chat.AnswerChatQuestionBody
import com.torletia.base.mvvm.model.data.chat.ChatInfo
import com.torletia.base.mvvm.model.data.chat.ChatQuestion
import com.torletia.base.mvvm.model.data.chat.CreateChatroomReqBody
import com.torletia.base.mvvm.model.data.chat.MessageInfo
import com.torletia.base.mvvm.model.data.chat.SendChatMessageReqBody
import com.torletia.base.mvvm.model.data.chat.StickerData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ChatApi {
    @GET
    suspend fun getSticker(
        @Url url:String,
        @HeaderMap header:Map<String,String>
    ): ApiResponse<StickerData>

    @GET
    suspend fun getChatQuestions(
        @Url url:String,
        @HeaderMap header:Map<String,String>
    ): ApiResponse<List<ChatQuestion>>

    @POST
    suspend fun answerChatQuestion(
        @Url url:String,
        @HeaderMap header:Map<String,String>,
        @Body body: AnswerChatQuestionBody
    ): ApiResponse<Unit>

    /**
     * The before and count values are appended as query parameters, so the page of chats is chosen
     * by a caller-supplied before cursor and a count limit.
     */
    @GET
    suspend fun getChats(
        @Url url: String,
        @HeaderMap header:Map<String,String>,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): ApiResponse<List<ChatInfo>>;

    /**
     * This call pages the same way as getChats, but it returns messages instead of chat summaries.
     */
    @GET
    suspend fun getChatMessages(
        @Url url: String,
        @HeaderMap header:Map<String, String>,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): ApiResponse<List<MessageInfo>>;

    @POST
    suspend fun sendChatMessages(
        @Url url: String,
        @HeaderMap header:Map<String, String>,
        @Body body: SendChatMessageReqBody
    ): ApiResponse<Unit>;

    /**
     * The latest Int is sent as the whole request body, serialized directly by the configured
     * converter rather than wrapped in an object.
     */
    @PATCH
    suspend fun readChatMessages(
        @Url url: String,
        @HeaderMap header:Map<String, String>,
        @Body latest:Int
    ): ApiResponse<Unit>;

    /**
     * This call and the two after it send no body, so the URL alone identifies which message or
     * chatroom is affected.
     */
    @PATCH
    suspend fun unsendMessage(
        @Url url: String,
        @HeaderMap header:Map<String, String>
    ): ApiResponse<Unit>


    @PATCH
    suspend fun deleteMessage(
        @Url url: String,
        @HeaderMap header:Map<String, String>
    ): ApiResponse<Unit>

    @PATCH
    suspend fun deleteChatroom(
        @Url url: String,
        @HeaderMap header:Map<String, String>
    ): ApiResponse<Unit>

    @POST
    suspend fun createChatroom(
        @Url url: String,
        @HeaderMap header:Map<String, String>,
        @Body crcReq: CreateChatroomReqBody
    ): ApiResponse<ChatInfo>

}

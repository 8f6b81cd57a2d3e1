/*
 * Exposes chat operations by passing each call straight to a DatingChatRemoteDataSource and
 * returning its flow unchanged. Reference arguments are null-checked first, so a null fails here
 * before the remote is reached. The only state is the remote, fixed at construction. List results
 * arrive as PagingData flows, and single results and commands as ChatState flows.
 */
package app.repository;

import kotlin.Unit;

import com.torletia.base.mvvm.model.data.chat.ChatQuestion;
import com.torletia.base.mvvm.model.data.chat.StickerData;
import com.obtefen.desla.mvvm.model.data.DatingChatInfo;
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo;

import androidx.paging.PagingData;

import app.dating.chat.DatingChatRemoteDataSource;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import state.ChatState;

public final class ChatRepository {
    /**
     * The sole collaborator; every method delegates to it with the same arguments in the same
     * order.
     */
    private final DatingChatRemoteDataSource remote;

    public ChatRepository(DatingChatRemoteDataSource remote) {
        // Each reference argument is passed through Intrinsics.checkNotNullParameter with its parameter name before it is
        // used.
        Intrinsics.checkNotNullParameter(remote, "remote");
        this.remote = remote;
    }

    public final Flow<ChatState<List<ChatQuestion>>> getChatQuestions() {
        return this.remote.getChatQuestions();
    }

    /**
     * Takes no arguments, so no checks run; paging of chat rooms is left to the remote's
     * PagingData flow.
     */
    public final Flow<PagingData<DatingChatInfo>> getChats() {
        return this.remote.getChats();
    }

    /**
     * packageId is a primitive int, so it needs no null check, and any value, including zero or a
     * negative, is passed on.
     */
    public final Flow<ChatState<StickerData>> getSticker(int packageId) {
        return this.remote.getSticker(packageId);
    }

    public final Flow<PagingData<DatingMessageInfo>> getChatMessages(String chatId) {
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        return this.remote.getChatMessages(chatId);
    }

    public final Flow<ChatState<DatingChatInfo>> getChatInfo(String chatId) {
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        return this.remote.getChatInfo(chatId);
    }

    /**
     * The trailing s is the one reference left unchecked, so a null there reaches the remote; the
     * four others must be non-null.
     */
    public final Flow<ChatState<Unit>> sendMessage(String chatId, String message, List<String> images, String questionId, String s) {
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        return this.remote.sendMessage(chatId, message, images, questionId, s);
    }

    /**
     * Same checks and argument order as sendMessage, but it reaches the remote's sendUserMessage
     * instead.
     */
    public final Flow<ChatState<Unit>> sendUserMessage(String chatId, String message, List<String> images, String questionId, String s) {
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        return this.remote.sendUserMessage(chatId, message, images, questionId, s);
    }

    public final Flow<ChatState<Unit>> readMessages(String chatId) {
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        return this.remote.readMessages(chatId);
    }

    /**
     * Both unsendMessage and deleteMessage key on a message id rather than a chat id, and each
     * reaches its own remote method.
     */
    public final Flow<ChatState<Unit>> unsendMessage(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        return this.remote.unsendMessage(messageId);
    }

    public final Flow<ChatState<Unit>> deleteMessage(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        return this.remote.deleteMessage(messageId);
    }

    public final Flow<ChatState<Unit>> deleteChatroom(String chatId) {
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        return this.remote.deleteChatroom(chatId);
    }

    /**
     * Both the message id and the answer text are required; an empty answer string still passes
     * the check.
     */
    public final Flow<ChatState<Unit>> answerChatQuestion(String messageId, String answer) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(answer, "answer");
        return this.remote.answerChatQuestion(messageId, answer);
    }

}

package app.repository;

import ci.n_2;

import com.torletia.base.mvvm.model.data.chat.ChatQuestion;
import com.torletia.base.mvvm.model.data.chat.StickerData;
import com.obtefen.desla.mvvm.model.data.DatingChatInfo;
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo;

import app.cysanix.d1_2;

import app.dating.chat.DatingChatRemoteDataSource;

import fl.f_2;

import java.util.List;

import ni.i_2;

import result.ChatState;

/**
 * Every call forwards to the remote chat data source. No results are cached or transformed here.
 */
public final class ChatRepository {
    private final DatingChatRemoteDataSource remote;

    public ChatRepository(DatingChatRemoteDataSource remote) {
        // Each reference argument is passed through i_2.f with its parameter name before it is
        // used.
        i_2.f(remote, "remote");
        this.remote = remote;
    }

    public final f_2<ChatState<List<ChatQuestion>>> getChatQuestions() {
        return this.remote.getChatQuestions();
    }

    public final f_2<d1_2<DatingChatInfo>> getChats() {
        return this.remote.getChats();
    }

    public final f_2<ChatState<StickerData>> getSticker(int packageId) {
        return this.remote.getSticker(packageId);
    }

    public final f_2<d1_2<DatingMessageInfo>> getChatMessages(String chatId) {
        i_2.f(chatId, "chatId");
        return this.remote.getChatMessages(chatId);
    }

    public final f_2<ChatState<DatingChatInfo>> getChatInfo(String chatId) {
        i_2.f(chatId, "chatId");
        return this.remote.getChatInfo(chatId);
    }

    /**
     * The final argument s is not checked, unlike the other references, so it may be null.
     */
    public final f_2<ChatState<n_2>> sendMessage(String chatId, String message, List<String> images, String questionId, String s) {
        i_2.f(chatId, "chatId");
        i_2.f(message, "message");
        i_2.f(images, "images");
        i_2.f(questionId, "questionId");
        return this.remote.sendMessage(chatId, message, images, questionId, s);
    }

    /**
     * This uses the same argument checks as sendMessage but forwards to the separate user-message
     * endpoint.
     */
    public final f_2<ChatState<n_2>> sendUserMessage(String chatId, String message, List<String> images, String questionId, String s) {
        i_2.f(chatId, "chatId");
        i_2.f(message, "message");
        i_2.f(images, "images");
        i_2.f(questionId, "questionId");
        return this.remote.sendUserMessage(chatId, message, images, questionId, s);
    }

    public final f_2<ChatState<n_2>> readMessages(String chatId) {
        i_2.f(chatId, "chatId");
        return this.remote.readMessages(chatId);
    }

    /**
     * Unsend and delete both take a message id, not a chat id.
     */
    public final f_2<ChatState<n_2>> unsendMessage(String messageId) {
        i_2.f(messageId, "messageId");
        return this.remote.unsendMessage(messageId);
    }

    public final f_2<ChatState<n_2>> deleteMessage(String messageId) {
        i_2.f(messageId, "messageId");
        return this.remote.deleteMessage(messageId);
    }

    public final f_2<ChatState<n_2>> deleteChatroom(String chatId) {
        i_2.f(chatId, "chatId");
        return this.remote.deleteChatroom(chatId);
    }

    /**
     * Both the message id and the answer text are checked before forwarding.
     */
    public final f_2<ChatState<n_2>> answerChatQuestion(String messageId, String answer) {
        i_2.f(messageId, "messageId");
        i_2.f(answer, "answer");
        return this.remote.answerChatQuestion(messageId, answer);
    }

}

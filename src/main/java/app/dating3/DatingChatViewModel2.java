package app.dating3;

import androidx.lifecycle.MutableLiveData;
import app.base2.BaseViewModel;
import kotlin.collections.CollectionsKt;
import com.torletia.base.mvvm.model.data.chat.ChatQuestion;
import com.obtefen.desla.mvvm.model.data.DatingChatInfo;
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo;
import com.obtefen.desla.mvvm.model.data.DatingUserProfile;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import app.repository.ChatRepository;
import state.ChatState;
import androidx.lifecycle.ViewModelKt;

import java.util.List;
import java.util.Objects;

// region Chat ViewModel2
public class DatingChatViewModel2 extends BaseViewModel {
    /**
     * The repository is looked up on the first getValue() call, not when the view model is built.
     */
    public final Lazy repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ChatServiceLazy(this, null, null));

    // Resolves the repository from the component's own scope, or from the root scope
    public static final class ChatServiceLazy extends Lambda implements Function0 {
        public final KoinComponent component;

        public ChatServiceLazy(KoinComponent component, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.component = component;
        }

        @Override
        public final Object invoke() {
            KoinComponent component = this.component;
            return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null);
        }
    }

    public String message = "";

    /**
     * Null until assigned.
     */
    public DatingUserProfile userProfile;
    public DatingChatInfo chatInfo;
    /**
     * Every state below starts empty, and observers are not called until a value is set.
     */
    public final MutableLiveData<ChatState<Unit>> initState = new MutableLiveData<>();
    public final MutableLiveData<ChatState<Unit>> sendState = new MutableLiveData<>();
    public final MutableLiveData<ChatState<Unit>> markReadState = new MutableLiveData<>();
    public final MutableLiveData<ChatState<DatingChatInfo>> chatInfoState = new MutableLiveData<>();
    public final MutableLiveData<ChatState<List<ChatQuestion>>> questionsState = new MutableLiveData<>();
    public final MutableLiveData<ChatState<Unit>> blockState = new MutableLiveData<>();
    public final MutableLiveData<ChatState<Unit>> unmatchState = new MutableLiveData<>();
    public final MutableLiveData<ChatState<Unit>> reportState = new MutableLiveData<>();
    public final MutableLiveData<ChatState<Unit>> deleteState = new MutableLiveData<>();
    public final MutableLiveData<DatingMessageInfo> messageInfoState = new MutableLiveData<>();
    /**
     * The message being answered (the chatroom's reply bar); a send carries its id. The same
     * LiveData as messageInfoState.
     */
    public final MutableLiveData<DatingMessageInfo> replyMessage = messageInfoState;
    /**
     * The results of the chatroom's message calls: mark read, send (text and images, or a
     * sticker), send as a user message, unsend.
     */
    public final MutableLiveData<ChatState<Unit>> readMessagesState = markReadState;
    public final MutableLiveData<ChatState<Unit>> sendMessageState = sendState;
    public final MutableLiveData<ChatState<Unit>> sendUserMessageState = new MutableLiveData<>();
    public final MutableLiveData<ChatState<Unit>> unsendMessageState = new MutableLiveData<>();
    /** The chat list's delete of a whole chatroom. */
    public final MutableLiveData<ChatState<Unit>> deleteChatroomState = deleteState;
    /** The names the chat list and the match dialog use: question cards, the answer sent. */
    public final MutableLiveData<ChatState<List<ChatQuestion>>> datingChatQuestions = questionsState;
    public final MutableLiveData<ChatState<Unit>> sendUserMessageResult = sendUserMessageState;
    /** Set true to have the chat list reload its pages; the list sets it back to false. */
    public final MutableLiveData<Boolean> chatRefresh = new MutableLiveData<>(false);
    /** A message sent to a user (the match dialog's question starts a chat): the user lists reload on it. */
    public final MutableLiveData<ChatState<Unit>> chatLiveData = sendUserMessageState;

    public DatingChatViewModel2() {
        // allocated but never stored
        new MutableLiveData<>();
    }

    /**
     * The first call does the container lookup. Later calls return the cached repository.
     */
    public final ChatRepository getRepository() {
        return (ChatRepository) repository.getValue();
    }

    /** Marks the chat's messages read; the state goes to readMessagesState. */
    public final void readMessages(String chatId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReadMessagesCoroutineKt.ReadMessagesCoroutine(this, chatId, continuation));
    }

    /** Sends text, images or a sticker, answering the reply message when one is set. */
    public final void sendMessage(String chatId, String message, List<String> images) {
        sendMessage$default(this, chatId, message, images, null, 8);
    }

    public final void sendUserMessage(String chatId, String message, List<String> images, String questionId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SendUserMessageCoroutineKt.SendUserMessageCoroutine(this, chatId, message, images, questionId, continuation));
    }

    /** The question cards offered after a match; the state goes to questionsState. */
    public final void getQuestions() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GetQuestionsCoroutineKt.getQuestionsCoroutine(this, continuation));
    }

    /** Removes a chatroom from my list. */
    public final void deleteChatroom(String chatId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteChatroomCoroutineKt.deleteChatroomCoroutine(this, chatId, continuation));
    }

    /** Takes a sent message back for both sides. */
    public final void unsendMessage(String messageId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UnsendMessageCoroutineKt.UnsendMessageCoroutine(this, messageId, continuation));
    }

    /** The chat list's pages come from the repository (paged chats). */
    public final ChatRepository getChatRepository() {
        return getRepository();
    }

    /**
     * Default-argument bridge: bit 2 defaults message to "", bit 4 defaults images to empty, bit 8
     * defaults questionId to "". chatId has no default. With mask 12, only chatId and message are
     * taken from the arguments.
     */
    public static void sendMessage$default(DatingChatViewModel2 viewModel, String chatId, String message, List images, String questionId, int mask) {
        if ((mask & 2) != 0) {
            message = "";
        }
        if ((mask & 4) != 0) {
            images = CollectionsKt.emptyList();
        }
        if ((mask & 8) != 0) {
            questionId = "";
        }
        // Null checks run after defaults are applied, so a null argument fails only when its mask
        // bit is clear.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        // Runs in viewModelScope, so the send is cancelled when the view model is cleared. The
        // method returns before the send completes.
        String text = message;
        List<String> imageUrls = images;
        String question = questionId;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SendMessageCoroutineKt.SendMessageCoroutine(viewModel, chatId, text, imageUrls, question, continuation));
    }
}
// endregion

package app.dating3;

import androidx.lifecycle.MutableLiveData;
import com.torletia.base.mvvm.model.data.chat.StickerData;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.qualifier.Qualifier;
import androidx.lifecycle.ViewModelKt;
import com.obtefen.desla.mvvm.model.data.DatingChatInfo;
import com.torletia.base.mvvm.model.data.chat.ChatQuestion;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.repository.ChatRepository;
import state.ChatState;

// region Chat ViewModel
public final class DatingChatViewModel extends DatingChatViewModel2 {
    /**
     * The repository is looked up on the first getValue() call, not when the view model is built.
     */
    public final Lazy repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new StickerServiceLazy(this, null, null));

    // Resolves the repository from the component's own scope, or from the root scope
    public static final class StickerServiceLazy extends Lambda implements Function0 {
        public final KoinComponent component;

        public StickerServiceLazy(KoinComponent component, Qualifier qualifier, Function0 parameters) {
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

    /**
     * Holds no value until a sticker state is set, so observers get nothing before the first load.
     */
    public final MutableLiveData<ChatState<StickerData>> stickers = new MutableLiveData<>();

    /** The open chatroom's id (the intent's intent_dating_chat_id). */
    public String chatId = "";

    /**
     * The chatroom's other results: answering a question card, deleting a message. A deleted
     * message and an unsent one land in the same LiveData.
     */
    public final MutableLiveData<ChatState<Unit>> answerState = new MutableLiveData<>();
    public final MutableLiveData<ChatState<Unit>> deleteMessageState = unsendMessageState;

    /** The names the chatroom screen observes them by. */
    public final MutableLiveData<ChatState<DatingChatInfo>> messageBlocked = chatInfoState;
    public final MutableLiveData<ChatState<Unit>> replyMessageChanged = answerState;
    public final MutableLiveData<ChatState<Unit>> messageRecalled = unsendMessageState;
    public final MutableLiveData<ChatState<Unit>> messageReadReceipt = readMessagesState;

    /** The chatroom with its other user; the state goes to chatInfoState. */
    public final void getChatInfo(String chatId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GetChatInfoCoroutineKt.getChatInfoCoroutine(this, chatId, continuation));
    }

    public final void answerChatQuestion(String chatroomId, String answer) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AnswerChatQuestionCoroutineKt.answerChatQuestionCoroutine(this, chatroomId, answer, continuation));
    }

    /** Deletes a message on my side only. */
    public final void deleteMessage(String messageId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteMessageCoroutineKt.deleteMessageCoroutine(this, messageId, continuation));
    }

}
// endregion

package app.dating3;

import androidx.lifecycle.MutableLiveData;
import app.base2.BaseViewModel;
import collections.ListDefaults;
import com.torletia.base.mvvm.model.data.chat.ChatQuestion;
import com.obtefen.desla.mvvm.model.data.DatingChatInfo;
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo;
import com.obtefen.desla.mvvm.model.data.DatingUserProfile;
import component.KoinComponent;
import component.ScopeComponent;
import core.Lazy;
import core.Unit;
import coroutines.BuildersKt;
import functions.Function0;
import internal.Intrinsics;
import internal.Lambda;
import internal.Reflection;
import lazy.LazyKt;
import qualifier.Qualifier;
import app.repository.ChatRepository;
import state.ChatState;
import viewmodel.ViewModelKt;

import java.util.List;
import java.util.Objects;

// region Chat ViewModel2
public final class DatingChatViewModel2 extends BaseViewModel {
    /**
     * The repository is looked up on the first getValue() call, not when the view model is built.
     */
    public final Lazy repository = LazyKt.lazy(1, new ChatServiceLazy(this, null, null));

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
            return (component instanceof ScopeComponent ? ((ScopeComponent) component).getScope() : component.getKoin().registry.rootScope)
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
            images = ListDefaults.EMPTY;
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
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, 0, new SendMessageCoroutine(viewModel, chatId, message, images, questionId, null), 3, null);
    }
}
// endregion

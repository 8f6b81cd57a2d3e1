package app.dating3;

import androidx.lifecycle.MutableLiveData;
import app.base2.BaseViewModel;
import com.torletia.base.mvvm.model.data.chat.StickerData;
import component.KoinComponent;
import component.ScopeComponent;
import core.Lazy;
import functions.Function0;
import internal.Lambda;
import internal.Reflection;
import lazy.LazyKt;
import qualifier.Qualifier;
import app.repository.ChatRepository;
import state.ChatState;

// region Chat ViewModel
public final class DatingChatViewModel extends BaseViewModel {
    /**
     * The repository is looked up on the first getValue() call, not when the view model is built.
     */
    public final Lazy repository = LazyKt.lazy(1, new StickerServiceLazy(this, null, null));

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
            return (component instanceof ScopeComponent ? ((ScopeComponent) component).getScope() : component.getKoin().registry.rootScope)
                    .get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null);
        }
    }

    /**
     * Holds no value until a sticker state is set, so observers get nothing before the first load.
     */
    public final MutableLiveData<ChatState<StickerData>> stickers = new MutableLiveData<>();

}
// endregion

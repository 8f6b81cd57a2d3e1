package di;

import chat.DatingChatStickerViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/**
 * Creates a fresh sticker view model on each request, matching its registration as a factory.
 */
public final class DatingChatStickerDefinition extends Lambda<DatingChatStickerViewModel> implements Function2<Scope, ParametersHolder, DatingChatStickerViewModel> {

    public static final DatingChatStickerDefinition INSTANCE = new DatingChatStickerDefinition();

    public DatingChatStickerDefinition() {
        super(2);
    }

    @Override
    public DatingChatStickerViewModel invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");

        // Takes nothing from the container, so the view model starts empty on every call.
        return new DatingChatStickerViewModel();
    }

}

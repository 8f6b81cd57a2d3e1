/*
 * Container definition that creates a fresh DatingChatViewModel on every call, with no arguments
 * taken from the scope or parameters.
 */
package di;

import app.dating3.DatingChatViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the chatroom view model; its ChatRepository is resolved on first use.
 */
public final class ChatDefinition extends Lambda<DatingChatViewModel> implements Function2<Scope, ParametersHolder, DatingChatViewModel> {

    /**
     * Stateless, so one shared instance can serve as the definition.
     */
    public static final ChatDefinition INSTANCE = new ChatDefinition();

    public ChatDefinition() {
        // Arity 2 pairs with invoke's scope and parameters.
        super(2);
    }

    @Override
    public DatingChatViewModel invoke(Scope factory, ParametersHolder it) {
        // Null arguments are rejected before the view model is made.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DatingChatViewModel();
    }

}

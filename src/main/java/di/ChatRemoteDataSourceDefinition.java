/*
 * Container definition that makes a new DatingChatRemoteDataSource with its no-argument
 * constructor on each call; the scope and parameters are only null-checked.
 */
package di;

import app.dating.chat.DatingChatRemoteDataSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the chat remote data source; it injects its API and stores itself.
 */
public final class ChatRemoteDataSourceDefinition extends Lambda<DatingChatRemoteDataSource> implements Function2<Scope, ParametersHolder, DatingChatRemoteDataSource> {

    /**
     * Keeps no state, so this single instance can be handed out as the definition.
     */
    public static final ChatRemoteDataSourceDefinition INSTANCE = new ChatRemoteDataSourceDefinition();

    public ChatRemoteDataSourceDefinition() {
        // Arity 2, for the scope and parameters holder.
        super(2);
    }

    @Override
    public DatingChatRemoteDataSource invoke(Scope factory, ParametersHolder it) {
        // Fails on a null scope or holder before constructing anything.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DatingChatRemoteDataSource();
    }

}

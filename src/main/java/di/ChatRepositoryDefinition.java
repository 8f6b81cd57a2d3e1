/*
 * Container definition that asks the same scope for a DatingChatRemoteDataSource and wraps it in a
 * new ChatRepository.
 */
package di;

import app.dating.chat.DatingChatRemoteDataSource;
import app.repository.ChatRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a ChatRepository over the chat remote data source resolved from the container.
 */
public final class ChatRepositoryDefinition extends Lambda<ChatRepository> implements Function2<Scope, ParametersHolder, ChatRepository> {

    /**
     * A stateless shared instance that serves as the definition.
     */
    public static final ChatRepositoryDefinition INSTANCE = new ChatRepositoryDefinition();

    public ChatRepositoryDefinition() {
        // Arity 2 matches Function2's two arguments.
        super(2);
    }

    @Override
    public ChatRepository invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Looks up the data source by its Kotlin class with no qualifier and no parameters. If the
        // container has no definition for that class, get throws and no repository is created.
        return new ChatRepository((DatingChatRemoteDataSource) factory.get(Reflection.getOrCreateKotlinClass(DatingChatRemoteDataSource.class), null, null));
    }

}

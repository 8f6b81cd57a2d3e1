/*
 * A Koin definition lambda that builds a UserRepository from two dependencies resolved in the
 * calling scope, a DatingRemoteDataSource and a DatingUserInfoRepository. Each invoke makes a new
 * repository; the parameters holder is only null-checked.
 */
package di;

import app.dating.chat.DatingRemoteDataSource;
import app.dating.chat.DatingUserInfoRepository;
import app.repository.UserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the dating UserRepository over the dating remote data source and the local dating session store.
 */
public final class UserRepositoryDefinition extends Lambda<UserRepository> implements Function2<Scope, ParametersHolder, UserRepository> {

    public static final UserRepositoryDefinition INSTANCE = new UserRepositoryDefinition();

    public UserRepositoryDefinition() {
        super(2);
    }

    @Override
    public UserRepository invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get looks its type up by Kotlin class, with no qualifier and no parameters. If the
        // scope cannot resolve one, Koin throws and no repository is built.
        return new UserRepository(
                (DatingRemoteDataSource) factory.get(Reflection.getOrCreateKotlinClass(DatingRemoteDataSource.class), null, null),
                (DatingUserInfoRepository) factory.get(Reflection.getOrCreateKotlinClass(DatingUserInfoRepository.class), null, null));
    }

}

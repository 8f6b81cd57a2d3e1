/*
 * Builds the ApiManager singleton registered by RepositoryModule, handing it an ApiService
 * resolved from the calling scope.
 */
package di;

import app.api.ApiManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.api.ApiService;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

public final class RepositoryDefinition extends Lambda<ApiManager> implements Function2<Scope, ParametersHolder, ApiManager> {

    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public ApiManager invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // ApiService is looked up with no qualifier and no parameters. It must be resolvable when
        // ApiManager is first requested; otherwise Koin throws and no ApiManager is cached.
        return new ApiManager(
                (ApiService) single.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null)
        );
    }

}

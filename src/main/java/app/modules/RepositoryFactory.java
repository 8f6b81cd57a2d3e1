/*
 * Koin definition body that builds ApiService from the Retrofit instance resolved in the calling
 * scope.
 */
package app.modules;

import app.api.ApiService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class RepositoryFactory extends Lambda implements Function2 {

    public static final RepositoryFactory instance = new RepositoryFactory();

    @Override
    public Object invoke(Object object, Object object2) {
        Scope scope = (Scope) object;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) object2, "it");
        // Retrofit is looked up by type only, with no qualifier or parameters, so a Retrofit
        // definition must be reachable from this scope or resolution fails.
        return new ApiService((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
    }

    public RepositoryFactory() {
        super(2);
    }
}

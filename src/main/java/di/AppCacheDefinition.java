/*
 * Builds the AppCache for the singleton that ServiceModule registers. Koin calls invoke with the
 * resolving scope and the lookup parameters; both are only null-checked, which throws
 * NullPointerException if either is null, and are otherwise unused.
 */
package di;

import cache.AppCache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

public final class AppCacheDefinition extends Lambda<AppCache> implements Function2<Scope, ParametersHolder, AppCache> {

    public static final AppCacheDefinition INSTANCE = new AppCacheDefinition();

    public AppCacheDefinition() {
        super(2);
    }

    @Override
    public AppCache invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        return new AppCache();
    }

}

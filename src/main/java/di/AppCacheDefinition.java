package di;

import cache.AppCache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the shared AppCache; it takes no dependencies, so resolution cannot fail here.
 */
public final class AppCacheDefinition extends Lambda implements Function2<tm.a_2, qm.a_2, AppCache> {

    public static final AppCacheDefinition INSTANCE = new AppCacheDefinition();

    public AppCacheDefinition() {
        super(2);
    }

    @Override
    public AppCache invoke(tm.a_2 single, qm.a_2 it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // Runs only once per container because the module registers it as a single.
        return new AppCache();
    }

}

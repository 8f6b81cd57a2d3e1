package di;

import api.ApiManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import service.ApiService;

/**
 * Builds the ApiManager single, resolving its ApiService from the container on each creation.
 */
public final class RepositoryDefinition extends Lambda implements Function2<tm.a_2, qm.a_2, ApiManager> {

    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public ApiManager invoke(tm.a_2 single, qm.a_2 it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // ApiService must be registered in some loaded module, otherwise resolving ApiManager
        // fails at first use.
        return new ApiManager(
                (ApiService) single.a(Reflection.getOrCreateKotlinClass(ApiService.class), null, null)
        );
    }

}

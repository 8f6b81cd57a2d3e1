package di;

import api.ApiManager;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers ApiManager as a single under the root qualifier.
 */
public final class RepositoryModule extends Lambda implements Function1<pm.a_2, Unit> {

    public static final RepositoryModule INSTANCE = new RepositoryModule();

    public RepositoryModule() {
        super(1);
    }

    @Override
    public Unit invoke(pm.a_2 module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        rm.b_2 rootQualifier = sm.a_2.f;
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        // kind 1 registers a single instance
        lm.a_2 definition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(ApiManager.class), null,
                RepositoryDefinition.INSTANCE, 1, secondaryTypes);
        // The key combines the class and the root qualifier, so a second registration of
        // ApiManager without a qualifier collides with this one.
        String key = f.b_2.F(definition.b, null, rootQualifier);
        nm.c_2 factory = new nm.c_2<>(definition);
        module.a(key, factory, false);
        // modules created at start keep their singles for eager creation
        if (module.a) {
            module.b.add(factory);
        }

        return Unit.INSTANCE;
    }

}

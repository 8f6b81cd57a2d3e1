package di;

import auth.AuthManager;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers AuthManager as a single, so the whole app shares one instance and its state.
 */
public final class ConfigModule extends Lambda implements Function1<pm.a_2, Unit> {
    public static final ConfigModule INSTANCE = new ConfigModule();

    public ConfigModule() {
        super(1);
    }

    @Override
    public Unit invoke(pm.a_2 module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        rm.b_2 rootQualifier = sm.a_2.f;
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        lm.a_2 definition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(AuthManager.class), null,
                StoreDefinition.INSTANCE, 1, secondaryTypes);
        // Keyed by class and root qualifier; another unqualified AuthManager registration
        // elsewhere would collide.
        String key = f.b_2.F(definition.b, null, rootQualifier);
        nm.c_2 factory = new nm.c_2<>(definition);
        module.a(key, factory, false);
        if (module.a) {
            module.b.add(factory);
        }

        return Unit.INSTANCE;
    }

}

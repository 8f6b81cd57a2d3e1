package di;

import com.obtefen.desla.constants.DeslaConstants;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers DeslaConstants as a single; its construction needs a Context to be available in the
 * container.
 */
public final class DeslaConstantsModule extends Lambda implements Function1<pm.a_2, Unit> {
    public static final DeslaConstantsModule INSTANCE = new DeslaConstantsModule();

    public DeslaConstantsModule() {
        super(1);
    }

    @Override
    public Unit invoke(pm.a_2 module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        rm.b_2 rootQualifier = sm.a_2.f;
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        lm.a_2 definition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(DeslaConstants.class), null,
                DeslaConstantsDefinition.INSTANCE, 1, secondaryTypes);
        // Keyed by class and root qualifier only, so just one unqualified DeslaConstants may exist
        // across all loaded modules.
        String key = f.b_2.F(definition.b, null, rootQualifier);
        nm.c_2 factory = new nm.c_2<>(definition);
        module.a(key, factory, false);
        if (module.a) {
            module.b.add(factory);
        }

        return Unit.INSTANCE;
    }

}

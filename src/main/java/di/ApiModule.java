/*
 * Registers PlatformService as a singleton in the root scope of the Koin module it is applied to,
 * built by PlatformServiceDefinition. AppModules passes INSTANCE to module(), which runs invoke
 * once on a new Module; the service is then built on first lookup and reused after that.
 */
package di;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import platform.PlatformService;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;

public final class ApiModule extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ApiModule INSTANCE = new ApiModule();

    public ApiModule() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        BeanDefinition definition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(PlatformService.class), null,
                PlatformServiceDefinition.INSTANCE, Kind.Singleton, secondaryTypes);
        // The key joins the primary type, the null qualifier and the root scope qualifier, so a
        // plain lookup of PlatformService finds this factory.
        String key = BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, rootQualifier);
        SingleInstanceFactory factory = new SingleInstanceFactory<>(definition);
        module.saveMapping(key, factory);
        // AppModules builds this module with createdAtStart false, so the single stays lazy.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory);
        }

        return Unit.INSTANCE;
    }

}

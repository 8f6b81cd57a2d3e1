/*
 * Registers ApiManager as a root-scope singleton built by RepositoryDefinition, so the ApiManager
 * and the ApiService it wraps are created on the first lookup and shared after that. The steps run
 * in order: the definition fixes the type, builder and kind, the key is derived from it, the
 * factory is stored under the key, and only then is it queued for eager creation if the module
 * asks for it.
 */
package di;

import app.api.ApiManager;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;

public final class RepositoryModule extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final RepositoryModule INSTANCE = new RepositoryModule();

    public RepositoryModule() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        // kind 1 registers a single instance
        BeanDefinition definition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ApiManager.class), null,
                RepositoryDefinition.INSTANCE, Kind.Singleton, secondaryTypes);
        // The key is derived from the primary type ApiManager, with no qualifier, in the root
        // scope.
        String key = BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, rootQualifier);
        SingleInstanceFactory factory = new SingleInstanceFactory<>(definition);
        module.saveMapping(key, factory);
        // modules created at start keep their singles for eager creation
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory);
        }

        return Unit.INSTANCE;
    }

}

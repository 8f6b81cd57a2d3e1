/*
 * Declares the app's two Koin modules and exposes them as one list. The first registers ApiService
 * as a root-scope singleton built by RepositoryFactory. The second registers Request as a
 * root-scope factory built by ViewModelFactory, so each lookup makes a new one. Each module lambda
 * fills its definitions into the Module it is given.
 */
package app.modules;

import app.api.ApiService;
import app.request.Request;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import org.koin.core.definition.BeanDefinition;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

import java.util.List;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.dsl.ModuleDSLKt;
import kotlin.collections.CollectionsKt;

public final class AppModules {

    /**
     * Both modules are built with createdAtStart false, so nothing here is created eagerly when
     * Koin starts.
     */
    public static final List<Module> modules = CollectionsKt.listOf(new Module[]{ModuleDSLKt.module(false, RepositoryModule.instance), ModuleDSLKt.module(false, ViewModelModule.instance)});

    public static final class RepositoryModule extends Lambda implements Function1 {

        public static final RepositoryModule instance = new RepositoryModule();

        @Override
        public Object invoke(Object object) {
            Module module = (Module) object;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            RepositoryFactory replaceContext = RepositoryFactory.instance;
            ScopeRegistry.Companion rootScope = ScopeRegistry.Companion;
            Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList emptyList = EmptyList.INSTANCE;
            BeanDefinition beanDefinition
                    = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ApiService.class), null, replaceContext, Kind.Singleton, emptyList);
            // The index key combines the type, the absent qualifier and the scope qualifier; a
            // lookup must produce the same key to reach this factory.
            String indexKey = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier);
            // A single-instance factory builds ApiService on the first request and returns that
            // same object afterwards.
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
            module.saveMapping(indexKey, instanceFactory);
            // eager definitions are also kept for creation at start
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(instanceFactory);
            }
            return Unit.INSTANCE;
        }

        public RepositoryModule() {
            super(1);
        }
    }

    public static final class ViewModelModule extends Lambda implements Function1 {

        public static final ViewModelModule instance = new ViewModelModule();

        @Override
        public Object invoke(Object object) {
            Module module = (Module) object;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            ViewModelFactory replaceContext = ViewModelFactory.instance;
            Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList emptyList = EmptyList.INSTANCE;
            BeanDefinition beanDefinition
                    = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Request.class), null, replaceContext, Kind.Factory, emptyList);
            // A factory instance factory calls ViewModelFactory on every resolution, so Request
            // objects are never shared.
            module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(beanDefinition));
            return Unit.INSTANCE;
        }

        public ViewModelModule() {
            super(1);
        }
    }
}

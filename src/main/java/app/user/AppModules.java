/*
 * Declares the Koin module that registers UserInfoStore as a singleton in the root scope. Loading
 * the module runs AppModuleDefinition against it, which builds a singleton bean definition whose
 * instances come from UserInfoStoreFactory, indexes it under a key derived from the type, an
 * absent qualifier and the root scope, and stores a single-instance factory under that key.
 */
package app.user;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

import internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.dsl.ModuleDSLKt;

public final class AppModules {

    public static final Module appModule;

    static {
        // The false argument leaves createdAtStart off, so the eager branch in invoke is skipped
        // for this module.
        appModule = ModuleDSLKt.module(false, AppModuleDefinition.INSTANCE);
    }

    public static final class AppModuleDefinition extends Lambda implements Function1 {

        public static final AppModuleDefinition INSTANCE;

        @Override
        public Object invoke(Object module) {
            Module $this$module = (Module) module;
            UserInfoStoreFactory definition = UserInfoStoreFactory.INSTANCE;
            ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
            Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList emptyList = EmptyList.INSTANCE;
            // Kind.Singleton with an empty secondary-type list means only UserInfoStore itself
            // resolves to this bean.
            BeanDefinition beanDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(UserInfoStore.class), null, definition, Kind.Singleton, emptyList);
            String mapping = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, rootScopeQualifier);
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory<>(beanDefinition);

            $this$module.saveMapping(mapping, instanceFactory);
            if ($this$module.get_createdAtStart()) {
                $this$module.getEagerInstances().add(instanceFactory);
            }

            return Unit.INSTANCE;
        }

        /**
         * Arity 1 matches Function1: invoke receives the Module being built.
         */
        public AppModuleDefinition() {
            super(1);
        }

        static {
            AppModuleDefinition instance = new AppModuleDefinition();
            INSTANCE = instance;
        }
    }
}

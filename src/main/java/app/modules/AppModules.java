package app.modules;

import app.api.ApiService;
import app.request.Request;
import ci.Unit;
import di.EmptyList;
import lm.BeanDefinition;
import mi.Function1;
import ni.Intrinsics;
import ni.Lambda;
import ni.Reflection;
import pm.Module;
import rm.Qualifier;

import java.util.List;

public final class AppModules {

    /**
     * Two modules built from the lambdas below; the order of this list is the order they are
     * handed on.
     */
    public static final List<Module> modules = a5.c_2.V(new Module[]{f.b_2.O(false, RepositoryModule.instance, 1), f.b_2.O(false, ViewModelModule.instance, 1)});

    /**
     * Registers ApiService in the root-scoped module under the default qualifier, with
     * RepositoryFactory as its factory.
     */
    public static final class RepositoryModule extends Lambda implements Function1 {

        public static final RepositoryModule instance = new RepositoryModule();

        @Override
        public Object invoke(Object object) {
            Module module = (Module) object;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            RepositoryFactory replaceContext = RepositoryFactory.instance;
            sm.a_2 rootScope = sm.a_2.e;
            Qualifier qualifier = sm.a_2.f;
            EmptyList emptyList = EmptyList.INSTANCE;
            BeanDefinition beanDefinition
                    = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ApiService.class), null, replaceContext, 1, emptyList);
            // The index key is built from the bound class and qualifier, so a second registration
            // for the same class and qualifier gets the same key.
            String indexKey = f.b_2.F(beanDefinition.b, null, qualifier);
            nm.c_2 instanceFactory = new nm.c_2(beanDefinition);
            // The false flag passed here is kept as is; this call only indexes the factory, while
            // the eager list below is separate.
            module.a(indexKey, instanceFactory, false);
            // eager definitions are also kept for creation at start
            if (module.a) {
                module.b.add(instanceFactory);
            }
            return Unit.INSTANCE;
        }

        public RepositoryModule() {
            super(1);
        }
    }

    /**
     * Registers Request with ViewModelFactory; kind 2 here differs from the 1 used for ApiService.
     */
    public static final class ViewModelModule extends Lambda implements Function1 {

        public static final ViewModelModule instance = new ViewModelModule();

        @Override
        public Object invoke(Object object) {
            Module module = (Module) object;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            ViewModelFactory replaceContext = ViewModelFactory.instance;
            Qualifier qualifier = sm.a_2.f;
            EmptyList emptyList = EmptyList.INSTANCE;
            BeanDefinition beanDefinition
                    = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Request.class), null, replaceContext, 2, emptyList);
            // Indexing and registration go through one helper here, keyed the same way as the
            // repository definition.
            f1.f_2.h(beanDefinition, module, f.b_2.F(beanDefinition.b, null, qualifier), false);
            return Unit.INSTANCE;
        }

        public ViewModelModule() {
            super(1);
        }
    }
}

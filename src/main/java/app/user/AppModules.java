package app.user;

import ci.n_2;

import app.collections.t_2;

import mi.l_2;

import internal.k_2;
import internal.y_2;

public final class AppModules {

    public static final pm.a_2 appModule;

    static {
        // Built once when the class loads, from the shared AppModuleDefinition.INSTANCE.
        appModule = f.b_2.O(false, AppModuleDefinition.INSTANCE, 1);
    }

    public static final class AppModuleDefinition extends k_2 implements l_2 {

        public static final AppModuleDefinition INSTANCE;

        @Override
        public Object invoke(Object module) {
            pm.a_2 $this$module = (pm.a_2) module;
            UserInfoStoreFactory definition = UserInfoStoreFactory.INSTANCE;
            sm.a_2 scopeRegistry = sm.a_2.e;
            rm.b_2 rootScopeQualifier = sm.a_2.f;
            t_2 emptyList = t_2.w;
            // Binds UserInfoStore in the root scope, to be built by UserInfoStoreFactory.
            lm.a_2 beanDefinition = new lm.a_2<>(rootScopeQualifier, y_2.a(UserInfoStore.class), null, definition, 1, emptyList);
            String mapping = f.b_2.F(beanDefinition.b, null, rootScopeQualifier);
            nm.c_2 instanceFactory = new nm.c_2<>(beanDefinition);

            // The factory is registered under the mapping key that comes from the bound class and
            // the root scope.
            $this$module.a(mapping, instanceFactory, false);
            if ($this$module.a) {
                $this$module.b.add(instanceFactory);
            }

            return n_2.a;
        }

        public AppModuleDefinition() {
            super(1);
        }

        static {
            AppModuleDefinition instance = new AppModuleDefinition();
            INSTANCE = instance;
        }
    }
}

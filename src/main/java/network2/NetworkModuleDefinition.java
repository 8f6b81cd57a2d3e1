package network2;

import ci.n_2;

import df.b0_2;

import app.collections.t_2;

import mi.l_2;

import ml.x_2;

import internal.i_2;
import internal.k_2;
import internal.y_2;

/**
 * Declares the Moshi, OkHttp client and Retrofit singletons of the network module.
 */
public final class NetworkModuleDefinition extends k_2 implements l_2 {

    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    @Override
    public final Object invoke(Object argument) {
        pm.a_2 moduleDeclare = (pm.a_2) argument;
        i_2.f(moduleDeclare, "$this$module");

        AdapterFactoryDefinition adapterFactoryDefinition = AdapterFactoryDefinition.INSTANCE;
        sm.a_2 mainQualifier = sm.a_2.e;
        rm.b_2 singlePrimary = sm.a_2.f;
        t_2 secondaryTypes = t_2.w;
        lm.a_2 moshiDefinition = new lm.a_2<>(singlePrimary, y_2.a(b0_2.class), null, adapterFactoryDefinition, 1,
                secondaryTypes);
        String moshiKey = f.b_2.F(moshiDefinition.b, null, singlePrimary);
        nm.c_2 moshiFactory = new nm.c_2<>(moshiDefinition);
        moduleDeclare.a(moshiKey, moshiFactory, false);
        if (moduleDeclare.a) {
            moduleDeclare.b.add(moshiFactory);
        }

        OkHttpClientDefinition okHttpClientDefinition = OkHttpClientDefinition.INSTANCE;
        lm.a_2 clientDefinition = new lm.a_2<>(singlePrimary, y_2.a(x_2.class), null, okHttpClientDefinition, 1,
                secondaryTypes);
        String clientKey = f.b_2.F(clientDefinition.b, null, singlePrimary);
        nm.c_2 clientFactory = new nm.c_2<>(clientDefinition);
        moduleDeclare.a(clientKey, clientFactory, false);
        if (moduleDeclare.a) {
            moduleDeclare.b.add(clientFactory);
        }

        RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
        lm.a_2 retrofitBeanDefinition = new lm.a_2<>(singlePrimary, y_2.a(xm.y_2.class), null, retrofitDefinition, 1,
                secondaryTypes);
        String retrofitKey = f.b_2.F(retrofitBeanDefinition.b, null, singlePrimary);
        nm.c_2 retrofitFactory = new nm.c_2<>(retrofitBeanDefinition);
        moduleDeclare.a(retrofitKey, retrofitFactory, false);
        if (moduleDeclare.a) {
            moduleDeclare.b.add(retrofitFactory);
        }
        return n_2.a;
    }

    public NetworkModuleDefinition() {
        super(1);
    }
}

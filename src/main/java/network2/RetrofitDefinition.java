package network2;

import calladapter.ApiCallAdapterFactory;

import df.b0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import mi.p_2;

import ml.t_2;
import ml.x_2;

import internal.i_2;
import internal.k_2;
import internal.y_2;

import app.coroutine.e_2;
import app.coroutine.g_2;
import app.coroutine.q_2;
import app.coroutine.u_2;

public final class RetrofitDefinition extends k_2 implements p_2 {

    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    @Override
    public Object invoke(Object scopeArgument, Object parametersArgument) {
        tm.a_2 scope = (tm.a_2) scopeArgument;
        i_2.f(scope, "$this$single");
        i_2.f(((qm.a_2) parametersArgument), "");
        b0_2 factory = (b0_2) scope.a(y_2.a(b0_2.class), null, null);
        x_2 client = (x_2) scope.a(y_2.a(x_2.class), null, null);
        i_2.f(factory, "factory");
        i_2.f(client, "client");
        u_2 platform = u_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        t_2.a_2 urlBuilder = new t_2.a_2();
        urlBuilder.d(null, "https://www.google.com");
        t_2 baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.g;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        converterFactories.add(new ym.a_2(factory, false, false, false));
        callAdapterFactories.add(new ApiCallAdapterFactory(null));
        Executor executor = platform.a();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        g_2 defaultCallAdapterFactory = new g_2(executor);
        allCallAdapterFactories.addAll(platform.a
                ? Arrays.asList(new xm.c_2.a_2[]{e_2.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        allConverterFactories.add(new xm.a_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(q_2.a) : Collections.emptyList());
        return new xm.y_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), executor, false);
    }

    public RetrofitDefinition() {
        super(2);
    }
}

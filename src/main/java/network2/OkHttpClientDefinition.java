package network2;

import android.app.Application;

import app.collections.r;

import interceptors.ApplicationInterceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mi.p_2;

import ml.x_2;

import internal.i_2;
import internal.k_2;
import internal.y_2;

import support.Factories;

public final class OkHttpClientDefinition extends k_2 implements p_2 {

    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        tm.a_2 scope = (tm.a_2) scopeArgument;
        i_2.f(scope, "$this$single");
        i_2.f(((qm.a_2) parametersArgument), "");
        Application application = (Application) scope.a(y_2.a(Application.class), null, null);
        i_2.f(application, "application");
        x_2.a_2 b = new x_2.a_2();

        TimeUnit unit = TimeUnit.MILLISECONDS;
        i_2.f(unit, "unit");
        b.r = nl.c_2.b("timeout", 30000L, unit);
        b.t = nl.c_2.b("timeout", 30000L, unit);
        b.s = nl.c_2.b("timeout", 30000L, unit);

        b.b = new r2.d_2(0, 5L, TimeUnit.MINUTES);

        ml.y_2 http11 = ml.y_2.HTTP_1_1;
        List protocols = r.a1(Factories.listOf(http11));
        ml.y_2 h2PriorKnowledge = ml.y_2.H2_PRIOR_KNOWLEDGE;
        ArrayList protocolsCopy = (ArrayList) protocols;
        if (!protocolsCopy.contains(h2PriorKnowledge) && !protocolsCopy.contains(http11)) {
            throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocols);
        }
        if (protocolsCopy.contains(h2PriorKnowledge) && protocolsCopy.size() > 1) {
            throw new IllegalArgumentException(
                    "protocols containing h2_prior_knowledge cannot use other protocols: " + protocols);
        }
        if (protocolsCopy.contains(ml.y_2.HTTP_1_0)) {
            throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocols);
        }
        if (protocolsCopy.contains(null)) {
            throw new IllegalArgumentException("protocols must not contain null");
        }
        protocolsCopy.remove(ml.y_2.SPDY_3);
        i_2.a(protocols, b.o);
        List unmodifiableProtocols = Collections.unmodifiableList(protocols);
        i_2.e(unmodifiableProtocols, "Collections.unmodifiableList(protocolsCopy)");
        b.o = unmodifiableProtocols;

        yl.b_2 logging = new yl.b_2(null, 1);
        logging.b = 1;
        b.c.add(logging);
        ApplicationInterceptor applicationInterceptor = new ApplicationInterceptor(application);
        b.c.add(applicationInterceptor);
        return new x_2(b);
    }

    public OkHttpClientDefinition() {
        super(2);
    }
}

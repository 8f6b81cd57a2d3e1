/*
 * A Koin factory for the shared OkHttpClient. It resolves the Application from the scope, then
 * sets 30-second connect, read and write timeouts, a pool that keeps no idle connections,
 * HTTP/1.1, and two interceptors in a fixed order.
 */
package network2;

import android.app.Application;

import interceptors.ApplicationInterceptor;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class OkHttpClientDefinition extends Lambda implements Function2 {

    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope scope = (Scope) scopeArgument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(((ParametersHolder) parametersArgument), "");
        // The Application must be registered in Koin, because scope.get throws when no definition
        // exists for the type.
        Application application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        Intrinsics.checkNotNullParameter(application, "application");
        OkHttpClient.Builder b = new OkHttpClient.Builder();

        TimeUnit unit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        b.connectTimeout(30000L, unit);
        b.readTimeout(30000L, unit);
        b.writeTimeout(30000L, unit);

        // With zero maximum idle connections, idle connections are evicted instead of being held
        // for the five-minute keep-alive.
        b.connectionPool(new ConnectionPool(0, 5L, TimeUnit.MINUTES));

        // HTTP/1.1 only.
        b.protocols(Collections.singletonList(Protocol.HTTP_1_1));

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Interceptors run in the order they are added. The logger, which at BASIC level logs
        // request and response lines, wraps ApplicationInterceptor, so any request changes
        // ApplicationInterceptor makes do not appear in the log.
        b.addInterceptor(logging);
        ApplicationInterceptor applicationInterceptor = new ApplicationInterceptor(application);
        b.addInterceptor(applicationInterceptor);
        return b.build();
    }

    public OkHttpClientDefinition() {
        super(2);
    }
}

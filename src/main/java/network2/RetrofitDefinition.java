/*
 * A Koin factory for the Retrofit singleton. It resolves the Moshi and OkHttpClient singletons
 * from the same scope and combines them with a Moshi converter and an ApiCallAdapterFactory.
 */
package network2;

import calladapter.ApiCallAdapterFactory;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RetrofitDefinition extends Lambda implements Function2 {

    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    @Override
    public Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope scope = (Scope) scopeArgument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(((ParametersHolder) parametersArgument), "");
        // These lookups build the Moshi and OkHttpClient singletons on first use if they do not
        // exist yet. The converter therefore uses the custom adapters registered by
        // AdapterFactoryDefinition.
        Moshi factory = (Moshi) scope.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null);
        OkHttpClient client = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        Intrinsics.checkNotNullParameter(factory, "factory");
        // Retrofit.Builder rejects a base URL without a trailing slash, so the value passed must
        // keep one.
        Intrinsics.checkNotNullParameter(client, "client");
        // Every call passes a whole URL through @Url, so the base URL is never used.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl("https://www.google.com/")
                .addConverterFactory(MoshiConverterFactory.create(factory))
                .addCallAdapterFactory(new ApiCallAdapterFactory(null))
                .build();
    }

    public RetrofitDefinition() {
        super(2);
    }
}

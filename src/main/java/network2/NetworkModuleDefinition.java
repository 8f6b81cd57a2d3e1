/*
 * A Koin module body that registers three singletons in the module passed to invoke: Moshi from
 * AdapterFactoryDefinition, OkHttpClient from OkHttpClientDefinition and Retrofit from
 * RetrofitDefinition. Each registration repeats the same steps: a BeanDefinition with the root
 * scope qualifier, no named qualifier and no secondary types, then an index key built from type,
 * qualifier and scope. A SingleInstanceFactory is saved under that key, and an eager-instance
 * entry is added when the module creates at start. NetworkModules supplies the module through
 * ModuleDSLKt.module.
 */
package network2;

import com.squareup.moshi.Moshi;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import okhttp3.OkHttpClient;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import retrofit2.Retrofit;

/**
 * Declares the Moshi, OkHttp client and Retrofit singletons of the network module.
 */
public final class NetworkModuleDefinition extends Lambda implements Function1 {

    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    @Override
    public final Object invoke(Object argument) {
        Module moduleDeclare = (Module) argument;
        Intrinsics.checkNotNullParameter(moduleDeclare, "$this$module");

        AdapterFactoryDefinition adapterFactoryDefinition = AdapterFactoryDefinition.INSTANCE;
        // The root scope qualifier serves both as each definition's scope and as part of each
        // index key. The null named qualifier means each type is looked up by its class alone.
        Qualifier singlePrimary = ScopeRegistry.Companion.getRootScopeQualifier();
        List secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition moshiDefinition = new BeanDefinition<>(singlePrimary, Reflection.getOrCreateKotlinClass(Moshi.class), null, adapterFactoryDefinition, Kind.Singleton,
                secondaryTypes);
        String moshiKey = BeanDefinitionKt.indexKey(moshiDefinition.getPrimaryType(), null, singlePrimary);
        // SingleInstanceFactory runs the definition lambda once, on first resolution, and returns
        // that same instance afterwards.
        SingleInstanceFactory moshiFactory = new SingleInstanceFactory<>(moshiDefinition);
        moduleDeclare.saveMapping(moshiKey, moshiFactory);
        // NetworkModules creates this module with createdAtStart false, so this check is false
        // there and each singleton is built lazily rather than when Koin starts.
        if (moduleDeclare.get_createdAtStart()) {
            moduleDeclare.getEagerInstances().add(moshiFactory);
        }

        OkHttpClientDefinition okHttpClientDefinition = OkHttpClientDefinition.INSTANCE;
        BeanDefinition clientDefinition = new BeanDefinition<>(singlePrimary, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, okHttpClientDefinition, Kind.Singleton,
                secondaryTypes);
        String clientKey = BeanDefinitionKt.indexKey(clientDefinition.getPrimaryType(), null, singlePrimary);
        SingleInstanceFactory clientFactory = new SingleInstanceFactory<>(clientDefinition);
        moduleDeclare.saveMapping(clientKey, clientFactory);
        if (moduleDeclare.get_createdAtStart()) {
            moduleDeclare.getEagerInstances().add(clientFactory);
        }

        // Registration order does not drive creation, because RetrofitDefinition resolves Moshi
        // and OkHttpClient through the scope when Retrofit is first requested.
        RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
        BeanDefinition retrofitBeanDefinition = new BeanDefinition<>(singlePrimary, Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofitDefinition, Kind.Singleton,
                secondaryTypes);
        String retrofitKey = BeanDefinitionKt.indexKey(retrofitBeanDefinition.getPrimaryType(), null, singlePrimary);
        SingleInstanceFactory retrofitFactory = new SingleInstanceFactory<>(retrofitBeanDefinition);
        moduleDeclare.saveMapping(retrofitKey, retrofitFactory);
        if (moduleDeclare.get_createdAtStart()) {
            moduleDeclare.getEagerInstances().add(retrofitFactory);
        }
        return Unit.INSTANCE;
    }

    public NetworkModuleDefinition() {
        super(1);
    }
}

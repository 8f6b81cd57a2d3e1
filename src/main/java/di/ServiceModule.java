/*
 * Registers nine data and billing types in the root scope: AppCache and BillingCenter as
 * singletons, and the other seven as factories. Singletons go through SingleInstanceFactory: each
 * is built once on first lookup and may be queued for eager creation. Factories go through
 * FactoryInstanceFactory, skip that queue and build a new object for each lookup. Each entry pairs
 * a type with a builder singleton, and the lookup key is derived from the type alone, not from the
 * builder.
 */
package di;

import app.billing.BillingCenter;
import cache.AppCache;
import app.repository.ChatRepository;
import chat.DatingChatStickerViewModel;
import app.dating.chat.DatingPaymentRemoteDataSource;
import app.dating.chat.DatingUserInfoRepository;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.dating.chat.DatingChatRemoteDataSource;
import app.repository.PurchaseRepository;
import app.repository.UserRepository;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.instance.FactoryInstanceFactory;

public final class ServiceModule extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final ServiceModule INSTANCE = new ServiceModule();

    public ServiceModule() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // The root qualifier puts every entry in the root scope, and because the secondary-type
        // list is empty, none of them can be found through a supertype.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        EmptyList secondaryTypes = EmptyList.INSTANCE;

        // kind 1 registers a single instance, kind 2 a factory
        BeanDefinition cacheDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AppCache.class), null,
                AppCacheDefinition.INSTANCE, Kind.Singleton, secondaryTypes);
        String cacheKey = BeanDefinitionKt.indexKey(cacheDefinition.getPrimaryType(), null, rootQualifier);
        SingleInstanceFactory cacheFactory = new SingleInstanceFactory<>(cacheDefinition);
        // Each entry has its own key, so the order of the saveMapping calls does not change what
        // any lookup returns.
        module.saveMapping(cacheKey, cacheFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(cacheFactory);
        }

        // Each lookup of DatingChatStickerViewModel gets a fresh one from
        // DatingChatStickerDefinition, which takes nothing from the scope.
        BeanDefinition stickerDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingChatStickerViewModel.class), null,
                DatingChatStickerDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(stickerDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(stickerDefinition));

        BeanDefinition chatRepositoryDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ChatRepository.class), null,
                ChatRepositoryDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(chatRepositoryDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(chatRepositoryDefinition));

        BeanDefinition userRepositoryDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(UserRepository.class), null,
                UserRepositoryDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(userRepositoryDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(userRepositoryDefinition));

        // The key is built from DatingUserInfoRepository, the primary type, so whatever
        // DatingAccountDefinition returns is served to callers who request
        // DatingUserInfoRepository.
        BeanDefinition userInfoDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingUserInfoRepository.class), null,
                DatingAccountDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(userInfoDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(userInfoDefinition));

        BeanDefinition chatRemoteDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingChatRemoteDataSource.class), null,
                ChatRemoteDataSourceDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(chatRemoteDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(chatRemoteDefinition));

        // BillingCenter is the second singleton. Like AppCache, it is built once and shared, and
        // it enters the eager list only if the module was created at start, which AppModules does
        // not do.
        BeanDefinition billingDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(BillingCenter.class), null,
                BillingCenterDefinition.INSTANCE, Kind.Singleton, secondaryTypes);
        String billingKey = BeanDefinitionKt.indexKey(billingDefinition.getPrimaryType(), null, rootQualifier);
        SingleInstanceFactory billingFactory = new SingleInstanceFactory<>(billingDefinition);
        module.saveMapping(billingKey, billingFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(billingFactory);
        }

        // The payment and purchase sources are factories, so each caller gets its own instance and
        // shares no state with other callers.
        BeanDefinition paymentDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingPaymentRemoteDataSource.class), null,
                PaymentDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(paymentDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(paymentDefinition));

        BeanDefinition purchaseDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(PurchaseRepository.class), null,
                PurchaseDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(purchaseDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(purchaseDefinition));
        return Unit.INSTANCE;
    }

}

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

/**
 * Mixes singles and factories: AppCache and BillingCenter are shared, everything else is built
 * fresh on every request.
 */
public final class ServiceModule extends Lambda implements Function1<pm.a_2, Unit> {

    public static final ServiceModule INSTANCE = new ServiceModule();

    public ServiceModule() {
        super(1);
    }

    @Override
    public Unit invoke(pm.a_2 module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        rm.b_2 rootQualifier = sm.a_2.f;
        EmptyList secondaryTypes = EmptyList.INSTANCE;

        // kind 1 registers a single instance, kind 2 a factory
        lm.a_2 cacheDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(AppCache.class), null,
                AppCacheDefinition.INSTANCE, 1, secondaryTypes);
        String cacheKey = f.b_2.F(cacheDefinition.b, null, rootQualifier);
        nm.c_2 cacheFactory = new nm.c_2<>(cacheDefinition);
        module.a(cacheKey, cacheFactory, false);
        if (module.a) {
            module.b.add(cacheFactory);
        }

        // A factory, so each caller gets its own sticker view model and no state is shared between
        // screens.
        lm.a_2 stickerDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingChatStickerViewModel.class), null,
                DatingChatStickerDefinition.INSTANCE, 2, secondaryTypes);
        // Factories are added through this helper instead of the eager-creation list used by the
        // singles above.
        f1.f_2.h(stickerDefinition, module, f.b_2.F(stickerDefinition.b, null, rootQualifier), false);

        // Repositories here are factories, so any state held inside one lives only as long as the
        // caller keeps it.
        lm.a_2 chatRepositoryDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(ChatRepository.class), null,
                ChatRepositoryDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(chatRepositoryDefinition, module, f.b_2.F(chatRepositoryDefinition.b, null, rootQualifier), false);

        lm.a_2 userRepositoryDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(UserRepository.class), null,
                UserRepositoryDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(userRepositoryDefinition, module, f.b_2.F(userRepositoryDefinition.b, null, rootQualifier), false);

        // DatingUserInfoRepository is built by DatingAccountDefinition; the names differ, so check
        // that pairing when editing either.
        lm.a_2 userInfoDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingUserInfoRepository.class), null,
                DatingAccountDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(userInfoDefinition, module, f.b_2.F(userInfoDefinition.b, null, rootQualifier), false);

        lm.a_2 chatRemoteDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingChatRemoteDataSource.class), null,
                ChatRemoteDataSourceDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(chatRemoteDefinition, module, f.b_2.F(chatRemoteDefinition.b, null, rootQualifier), false);

        // BillingCenter is a single, so one instance persists across screens that request it.
        lm.a_2 billingDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(BillingCenter.class), null,
                BillingCenterDefinition.INSTANCE, 1, secondaryTypes);
        String billingKey = f.b_2.F(billingDefinition.b, null, rootQualifier);
        nm.c_2 billingFactory = new nm.c_2<>(billingDefinition);
        module.a(billingKey, billingFactory, false);
        if (module.a) {
            module.b.add(billingFactory);
        }

        // Payment and purchase types are factories, so each request builds a new instance around
        // the shared billing single.
        lm.a_2 paymentDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingPaymentRemoteDataSource.class), null,
                PaymentDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(paymentDefinition, module, f.b_2.F(paymentDefinition.b, null, rootQualifier), false);

        lm.a_2 purchaseDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(PurchaseRepository.class), null,
                PurchaseDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(purchaseDefinition, module, f.b_2.F(purchaseDefinition.b, null, rootQualifier), false);
        return Unit.INSTANCE;
    }

}

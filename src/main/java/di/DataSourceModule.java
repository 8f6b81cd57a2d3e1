package di;

import app.dating3.DatingAccountViewModel;
import dating.DatingChatViewModel;
import dating.DatingDetailsViewModel;
import app.dating3.DatingFilterViewModel;
import app.dating3.DatingInfoViewModel;
import dating.DatingMatchViewModel;
import dating.DatingSearchViewModel;
import dating.DatingSettingsViewModel;
import app.dating3.DatingUserProfileViewModel;
import app.dating3.NavigationHandler;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Every type here is a factory, so each injection site gets a separate view model or handler with
 * no shared state.
 */
public final class DataSourceModule extends Lambda implements Function1<pm.a_2, Unit> {

    public static final DataSourceModule INSTANCE = new DataSourceModule();

    public DataSourceModule() {
        super(1);
    }

    @Override
    public Unit invoke(pm.a_2 module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        rm.b_2 rootQualifier = sm.a_2.f;
        EmptyList secondaryTypes = EmptyList.INSTANCE;

        // every definition here is registered as a factory (kind 2)
        lm.a_2 accountDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingAccountViewModel.class), null,
                AccountDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(accountDefinition, module, f.b_2.F(accountDefinition.b, null, rootQualifier), false);

        // NavigationHandler is also a factory, so two screens asking for it receive different
        // handlers.
        lm.a_2 navigationDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(NavigationHandler.class), null,
                NavigationDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(navigationDefinition, module, f.b_2.F(navigationDefinition.b, null, rootQualifier), false);

        lm.a_2 infoDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingInfoViewModel.class), null,
                InfoDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(infoDefinition, module, f.b_2.F(infoDefinition.b, null, rootQualifier), false);

        lm.a_2 profileDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingUserProfileViewModel.class), null,
                ProfileDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(profileDefinition, module, f.b_2.F(profileDefinition.b, null, rootQualifier), false);

        // Each definition is keyed by class and the root qualifier, so no other loaded module may
        // register these classes unqualified.
        lm.a_2 chatDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingChatViewModel.class), null,
                ChatDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(chatDefinition, module, f.b_2.F(chatDefinition.b, null, rootQualifier), false);

        lm.a_2 detailsDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingDetailsViewModel.class), null,
                DetailsDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(detailsDefinition, module, f.b_2.F(detailsDefinition.b, null, rootQualifier), false);

        lm.a_2 filterDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingFilterViewModel.class), null,
                FilterDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(filterDefinition, module, f.b_2.F(filterDefinition.b, null, rootQualifier), false);

        lm.a_2 searchDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingSearchViewModel.class), null,
                SearchDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(searchDefinition, module, f.b_2.F(searchDefinition.b, null, rootQualifier), false);

        lm.a_2 settingsDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingSettingsViewModel.class), null,
                SettingsDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(settingsDefinition, module, f.b_2.F(settingsDefinition.b, null, rootQualifier), false);

        // Order of registration does not matter for factories, since nothing is created until a
        // request arrives.
        lm.a_2 matchDefinition = new lm.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingMatchViewModel.class), null,
                MatchDefinition.INSTANCE, 2, secondaryTypes);
        f1.f_2.h(matchDefinition, module, f.b_2.F(matchDefinition.b, null, rootQualifier), false);

        return Unit.INSTANCE;
    }

}

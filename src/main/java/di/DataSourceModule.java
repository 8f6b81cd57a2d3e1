/*
 * Registers ten screen-level types, mostly view models plus NavigationHandler, as Koin factories
 * in the root scope, each paired with its own builder singleton. A FactoryInstanceFactory keeps no
 * instance, so every lookup runs the builder again and returns a new object, and nothing is shared
 * between callers. Each registration has three steps: a BeanDefinition naming the type, builder
 * and kind; an index key derived from that type; and saveMapping, which stores the factory under
 * that key.
 */
package di;

import app.dating3.DatingAccountViewModel;
import app.dating3.DatingChatViewModel;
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
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;

public final class DataSourceModule extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final DataSourceModule INSTANCE = new DataSourceModule();

    public DataSourceModule() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // All ten definitions share this root qualifier and the empty secondary-type list, so each
        // is found only by its exact primary type, not by a supertype or interface.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // EmptyList.INSTANCE is one shared read-only list, so reusing it for every definition
        // builds no new list per registration.
        EmptyList secondaryTypes = EmptyList.INSTANCE;

        // every definition here is registered as a factory (kind 2)
        BeanDefinition accountDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingAccountViewModel.class), null,
                AccountDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        // Unlike the singleton modules, this code has no createdAtStart check, because Koin's
        // eager list holds only singles; a factory never enters it, even when a module starts
        // eagerly.
        module.saveMapping(BeanDefinitionKt.indexKey(accountDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(accountDefinition));

        // NavigationHandler is also a factory, so each request gets its own handler rather than a
        // shared one.
        BeanDefinition navigationDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(NavigationHandler.class), null,
                NavigationDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(navigationDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(navigationDefinition));

        BeanDefinition infoDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingInfoViewModel.class), null,
                InfoDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(infoDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(infoDefinition));

        BeanDefinition profileDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingUserProfileViewModel.class), null,
                ProfileDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(profileDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(profileDefinition));

        BeanDefinition chatDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingChatViewModel.class), null,
                ChatDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(chatDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(chatDefinition));

        // Details, Search, Settings and Match come from a different package than the others; the
        // key uses the full class name, so callers must request the imported class.
        BeanDefinition detailsDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingDetailsViewModel.class), null,
                DetailsDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(detailsDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(detailsDefinition));

        BeanDefinition filterDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingFilterViewModel.class), null,
                FilterDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(filterDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(filterDefinition));

        BeanDefinition searchDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingSearchViewModel.class), null,
                SearchDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(searchDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(searchDefinition));

        BeanDefinition settingsDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingSettingsViewModel.class), null,
                SettingsDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(settingsDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(settingsDefinition));

        BeanDefinition matchDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DatingMatchViewModel.class), null,
                MatchDefinition.INSTANCE, Kind.Factory, secondaryTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(matchDefinition.getPrimaryType(), null, rootQualifier), new FactoryInstanceFactory<>(matchDefinition));

        return Unit.INSTANCE;
    }

}

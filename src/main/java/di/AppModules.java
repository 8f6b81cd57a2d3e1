/*
 * Gathers the app's six Koin modules into one list, each made by running one declaration lambda on
 * a new Module created with createdAtStart false.
 */
package di;

import java.util.List;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;
import kotlin.collections.CollectionsKt;

public final class AppModules {

    public static final List<Module> modules = CollectionsKt.listOf(new Module[]{
            ModuleDSLKt.module(false, RepositoryModule.INSTANCE),
            ModuleDSLKt.module(false, ServiceModule.INSTANCE),
            ModuleDSLKt.module(false, DeslaConstantsModule.INSTANCE),
            ModuleDSLKt.module(false, DataSourceModule.INSTANCE),
            ModuleDSLKt.module(false, ApiModule.INSTANCE),
            ModuleDSLKt.module(false, ConfigModule.INSTANCE)
    });

}

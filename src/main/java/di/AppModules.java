package di;

import java.util.List;

public final class AppModules {

    /**
     * All six modules are loaded together; a type registered twice under the same key would clash
     * across them.
     */
    public static final List<pm.a_2> modules = a5.c_2.V(new pm.a_2[]{
            f.b_2.O(false, RepositoryModule.INSTANCE, 1),
            f.b_2.O(false, ServiceModule.INSTANCE, 1),
            f.b_2.O(false, DeslaConstantsModule.INSTANCE, 1),
            f.b_2.O(false, DataSourceModule.INSTANCE, 1),
            f.b_2.O(false, ApiModule.INSTANCE, 1),
            f.b_2.O(false, ConfigModule.INSTANCE, 1)
    });

}

/*
 * Builds the network Koin module once, not created at start, from NetworkModuleDefinition.
 */
package network2;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class NetworkModules {

    public static final Module appModule = ModuleDSLKt.module(false, NetworkModuleDefinition.INSTANCE);
}

/*
 * Builds the PlatformService singleton registered by ApiModule, passing it the Android Context
 * taken from the scope through Koin's androidContext extension.
 */
package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import platform.PlatformService;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.android.ext.koin.ModuleExtKt;

public final class PlatformServiceDefinition extends Lambda<PlatformService> implements Function2<Scope, ParametersHolder, PlatformService> {

    public static final PlatformServiceDefinition INSTANCE = new PlatformServiceDefinition();

    public PlatformServiceDefinition() {
        super(2);
    }

    @Override
    public PlatformService invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // androidContext throws when Koin was started without an Android context, so this fails
        // instead of building a service with no Context.
        return new PlatformService(ModuleExtKt.androidContext(single));
    }

}

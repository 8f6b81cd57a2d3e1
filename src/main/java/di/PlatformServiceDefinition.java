package di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import platform.PlatformService;

/**
 * Builds PlatformService from a value derived from the container scope passed in.
 */
public final class PlatformServiceDefinition extends Lambda implements Function2<tm.a_2, qm.a_2, PlatformService> {

    public static final PlatformServiceDefinition INSTANCE = new PlatformServiceDefinition();

    public PlatformServiceDefinition() {
        super(2);
    }

    @Override
    public PlatformService invoke(tm.a_2 single, qm.a_2 it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // Runs once per container, since the module registers this as a single.
        return new PlatformService(f.b_2.d(single));
    }

}

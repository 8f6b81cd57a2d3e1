package di;

import auth.AuthManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates AuthManager with no dependencies; the module registering it keeps one shared instance.
 */
public final class StoreDefinition extends Lambda implements Function2<tm.a_2, qm.a_2, AuthManager> {

    public static final StoreDefinition INSTANCE = new StoreDefinition();

    public StoreDefinition() {
        super(2);
    }

    @Override
    public AuthManager invoke(tm.a_2 single, qm.a_2 it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // Built without any injected values, so it cannot fail on missing registrations.
        return new AuthManager();
    }

}

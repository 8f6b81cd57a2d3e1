/*
 * Builds the AuthManager for ConfigModule's singleton with a no-argument constructor; the scope
 * and parameters are null-checked and then ignored, so AuthManager takes nothing from Koin.
 */
package di;

import app.headers.AuthManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

public final class StoreDefinition extends Lambda<AuthManager> implements Function2<Scope, ParametersHolder, AuthManager> {

    public static final StoreDefinition INSTANCE = new StoreDefinition();

    public StoreDefinition() {
        super(2);
    }

    @Override
    public AuthManager invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        return new AuthManager();
    }

}

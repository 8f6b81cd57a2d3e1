/*
 * Container definition that builds a new DatingAccountViewModel on each call and uses neither the
 * scope nor the parameters beyond their null checks.
 */
package di;

import app.dating3.DatingAccountViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the dating account view model; it resolves its repositories itself, lazily.
 */
public final class AccountDefinition extends Lambda<DatingAccountViewModel> implements Function2<Scope, ParametersHolder, DatingAccountViewModel> {

    /**
     * One stateless instance can serve as the definition wherever it is needed.
     */
    public static final AccountDefinition INSTANCE = new AccountDefinition();

    public AccountDefinition() {
        // Arity 2 matches the scope and parameters that invoke receives.
        super(2);
    }

    @Override
    public DatingAccountViewModel invoke(Scope factory, ParametersHolder it) {
        // A null scope or parameters holder fails here before anything is built.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DatingAccountViewModel();
    }

}

/*
 * Container definition that constructs a new NavigationHandler on each call, using nothing from
 * the scope or parameters.
 */
package di;

import app.dating3.NavigationHandler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the sign-up step handler, starting at the first step.
 */
public final class NavigationDefinition extends Lambda<NavigationHandler> implements Function2<Scope, ParametersHolder, NavigationHandler> {

    /**
     * A single shared instance works because the object keeps no state.
     */
    public static final NavigationDefinition INSTANCE = new NavigationDefinition();

    public NavigationDefinition() {
        // Arity 2 for invoke's two arguments.
        super(2);
    }

    @Override
    public NavigationHandler invoke(Scope factory, ParametersHolder it) {
        // A null scope or holder is rejected before the handler is made.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new NavigationHandler();
    }

}

/*
 * Container definition returning a fresh DatingMatchViewModel, a bare BaseViewModel subclass,
 * whatever the arguments.
 */
package di;

import dating.DatingMatchViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the match view model.
 */
public final class MatchDefinition extends Lambda<DatingMatchViewModel> implements Function2<Scope, ParametersHolder, DatingMatchViewModel> {

    /**
     * Stateless, so this one instance is enough.
     */
    public static final MatchDefinition INSTANCE = new MatchDefinition();

    public MatchDefinition() {
        // Arity 2 matches invoke's scope and parameters.
        super(2);
    }

    @Override
    public DatingMatchViewModel invoke(Scope factory, ParametersHolder it) {
        // Null arguments fail before the view model is built.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DatingMatchViewModel();
    }

}

/*
 * Container definition that constructs a fresh DatingDetailsViewModel, which adds nothing to
 * BaseViewModel, ignoring its arguments.
 */
package di;

import dating.DatingDetailsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the details view model.
 */
public final class DetailsDefinition extends Lambda<DatingDetailsViewModel> implements Function2<Scope, ParametersHolder, DatingDetailsViewModel> {

    /**
     * Stateless, so one shared instance is enough.
     */
    public static final DetailsDefinition INSTANCE = new DetailsDefinition();

    public DetailsDefinition() {
        // Arity 2 fits invoke's scope and parameters.
        super(2);
    }

    @Override
    public DatingDetailsViewModel invoke(Scope factory, ParametersHolder it) {
        // A null scope or holder fails before anything is built.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DatingDetailsViewModel();
    }

}

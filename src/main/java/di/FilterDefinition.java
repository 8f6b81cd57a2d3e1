/*
 * Container definition that gives a new DatingFilterViewModel per call; neither argument feeds the
 * construction.
 */
package di;

import app.dating3.DatingFilterViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the matching-filter view model.
 */
public final class FilterDefinition extends Lambda<DatingFilterViewModel> implements Function2<Scope, ParametersHolder, DatingFilterViewModel> {

    /**
     * One shared, stateless instance serves as the definition.
     */
    public static final FilterDefinition INSTANCE = new FilterDefinition();

    public FilterDefinition() {
        // Arity 2, matching invoke's two arguments.
        super(2);
    }

    @Override
    public DatingFilterViewModel invoke(Scope factory, ParametersHolder it) {
        // Null arguments fail here, before the view model is made.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DatingFilterViewModel();
    }

}

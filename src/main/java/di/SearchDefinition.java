/*
 * Container definition that makes a fresh DatingSearchViewModel, which declares no members of its
 * own, ignoring both arguments.
 */
package di;

import dating.DatingSearchViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the search view model.
 */
public final class SearchDefinition extends Lambda<DatingSearchViewModel> implements Function2<Scope, ParametersHolder, DatingSearchViewModel> {

    /**
     * Holds no state, so one shared instance is enough.
     */
    public static final SearchDefinition INSTANCE = new SearchDefinition();

    public SearchDefinition() {
        // Arity 2 fits invoke's scope and parameters.
        super(2);
    }

    @Override
    public DatingSearchViewModel invoke(Scope factory, ParametersHolder it) {
        // A null scope or holder fails before the view model is created.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DatingSearchViewModel();
    }

}

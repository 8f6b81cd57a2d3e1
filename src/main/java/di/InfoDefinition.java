/*
 * Container definition that makes a new DatingInfoViewModel each time, with no arguments drawn
 * from the scope.
 */
package di;

import app.dating3.DatingInfoViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the view model of the profile-info editor.
 */
public final class InfoDefinition extends Lambda<DatingInfoViewModel> implements Function2<Scope, ParametersHolder, DatingInfoViewModel> {

    /**
     * Holds nothing, so a single instance is shared.
     */
    public static final InfoDefinition INSTANCE = new InfoDefinition();

    public InfoDefinition() {
        // Arity 2 corresponds to the scope and parameters.
        super(2);
    }

    @Override
    public DatingInfoViewModel invoke(Scope factory, ParametersHolder it) {
        // Rejects a null scope or parameters holder before construction.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DatingInfoViewModel();
    }

}

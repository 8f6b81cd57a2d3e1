/*
 * Container definition that creates a new DatingUserProfileViewModel per call without passing it
 * anything from the scope or parameters.
 */
package di;

import app.dating3.DatingUserProfileViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the view model of the other users' profiles, matching, reports and blocks.
 */
public final class ProfileDefinition extends Lambda<DatingUserProfileViewModel> implements Function2<Scope, ParametersHolder, DatingUserProfileViewModel> {

    /**
     * No state, so one shared instance suffices.
     */
    public static final ProfileDefinition INSTANCE = new ProfileDefinition();

    public ProfileDefinition() {
        // Arity 2 corresponds to invoke's arguments.
        super(2);
    }

    @Override
    public DatingUserProfileViewModel invoke(Scope factory, ParametersHolder it) {
        // Null arguments fail here before the view model exists.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DatingUserProfileViewModel();
    }

}

/*
 * A Koin definition lambda: given the resolving scope and the call's parameters, it returns a new
 * DatingSettingsViewModel on each invoke, using neither argument beyond its null check.
 */
package di;

import dating.DatingSettingsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the settings view model.
 */
public final class SettingsDefinition extends Lambda<DatingSettingsViewModel> implements Function2<Scope, ParametersHolder, DatingSettingsViewModel> {

    public static final SettingsDefinition INSTANCE = new SettingsDefinition();

    public SettingsDefinition() {
        // The Kotlin Lambda base takes the function's arity, here the two arguments of Function2.
        super(2);
    }

    @Override
    public DatingSettingsViewModel invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DatingSettingsViewModel();
    }

}

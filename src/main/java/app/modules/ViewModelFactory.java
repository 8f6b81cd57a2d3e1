/*
 * Koin definition body that returns a new Request on every call and takes nothing from the scope.
 */
package app.modules;

import app.request.Request;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelFactory extends Lambda implements Function2 {

    public static final ViewModelFactory instance = new ViewModelFactory();

    @Override
    public Object invoke(Object object, Object object2) {
        Scope scope = (Scope) object;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) object2, "it");
        return new Request();
    }

    public ViewModelFactory() {
        // Arity 2 matches the scope and parameter arguments Koin passes in.
        super(2);
    }
}

package app.modules;

import app.api.ApiService;
import mi.Function2;
import ni.Intrinsics;
import ni.Lambda;
import ni.Reflection;
import qm.ParametersHolder;
import tm.Scope;

/**
 * Builds the ApiService for a single-instance definition; the scope receiver and parameters are
 * both required non-null even though the parameters go unused.
 */
public final class RepositoryFactory extends Lambda implements Function2 {

    public static final RepositoryFactory instance = new RepositoryFactory();

    @Override
    public Object invoke(Object object, Object object2) {
        Scope scope = (Scope) object;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) object2, "it");
        // The only dependency is resolved from the same scope with no qualifier and no parameters.
        return new ApiService((xm.y_2) scope.get(Reflection.getOrCreateKotlinClass(xm.y_2.class), null, null));
    }

    public RepositoryFactory() {
        super(2);
    }
}

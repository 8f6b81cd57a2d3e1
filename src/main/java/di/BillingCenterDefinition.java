/*
 * Container definition that ignores its parameters and returns whatever
 * BillingCenter.Companion.getInstance gives for the scope's application.
 */
package di;

import app.billing.BillingCenter;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Hands out the process-wide BillingCenter for the application held in the container.
 */
public final class BillingCenterDefinition extends Lambda<BillingCenter> implements Function2<Scope, ParametersHolder, BillingCenter> {

    /**
     * Holds no state, so a single shared instance is enough.
     */
    public static final BillingCenterDefinition INSTANCE = new BillingCenterDefinition();

    public BillingCenterDefinition() {
        // Arity 2 matches invoke's two arguments.
        super(2);
    }

    @Override
    public BillingCenter invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidApplication needs the container to have been started with an Android context;
        // without one this call throws rather than returning a center.
        return BillingCenter.Companion.getInstance(ModuleExtKt.androidApplication(single));
    }

}

/*
 * Container definition that builds a new DatingPaymentRemoteDataSource around the application the
 * scope holds.
 */
package di;

import app.dating.chat.DatingPaymentRemoteDataSource;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the payment remote data source for the application held in the container.
 */
public final class PaymentDefinition extends Lambda<DatingPaymentRemoteDataSource> implements Function2<Scope, ParametersHolder, DatingPaymentRemoteDataSource> {

    /**
     * Stateless, so one instance serves as the definition.
     */
    public static final PaymentDefinition INSTANCE = new PaymentDefinition();

    public PaymentDefinition() {
        // Arity 2 matches the scope and parameters.
        super(2);
    }

    @Override
    public DatingPaymentRemoteDataSource invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidApplication throws when the container was started without an Android context, so
        // no data source is created in that case.
        return new DatingPaymentRemoteDataSource(ModuleExtKt.androidApplication(factory));
    }

}

/*
 * Container definition that resolves a DatingPaymentRemoteDataSource from the same scope and wraps
 * it in a new PurchaseRepository.
 */
package di;

import app.dating.chat.DatingPaymentRemoteDataSource;
import app.repository.PurchaseRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a PurchaseRepository over the payment remote data source resolved from the container.
 */
public final class PurchaseDefinition extends Lambda<PurchaseRepository> implements Function2<Scope, ParametersHolder, PurchaseRepository> {

    /**
     * One stateless instance serves as the definition.
     */
    public static final PurchaseDefinition INSTANCE = new PurchaseDefinition();

    public PurchaseDefinition() {
        // Arity 2 matches Function2's scope and parameters.
        super(2);
    }

    @Override
    public PurchaseRepository invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup uses the Kotlin class with no qualifier and no parameters. A missing
        // definition makes get throw, and no repository is built.
        return new PurchaseRepository((DatingPaymentRemoteDataSource) factory.get(Reflection.getOrCreateKotlinClass(DatingPaymentRemoteDataSource.class), null, null));
    }

}

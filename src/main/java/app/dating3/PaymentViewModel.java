/*
 * Runs in-app purchase calls in the view-model's coroutine scope and exposes their results as
 * state flows. Each of the three actions launches one coroutine that receives this view-model. The
 * purchase repository is looked up through Koin on the first getRepository call and reused
 * afterwards. Several fields alias one flow, so iapProductsState, restorePurchaseState and
 * verifyReceiptState are the same objects as iapProducts, restoreResult and purchaseResult.
 */
package app.dating3;

import app.base2.BaseViewModel;
import com.torletia.base.mvvm.model.data.payment.GetIapProductsResBody;
import com.torletia.base.mvvm.model.data.payment.UseCouponResBody;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function0;
import internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.qualifier.Qualifier;
import androidx.lifecycle.ViewModelKt;
import com.android.billingclient.api.Purchase;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.repository.PurchaseRepository;
import state.ChatState;
import kotlinx.coroutines.flow.StateFlowKt;

// region Payment ViewModel
public final class PaymentViewModel extends BaseViewModel {
    /**
     * With SYNCHRONIZED mode the first getValue from any thread runs the lookup under a lock, and
     * every later call returns the same repository.
     */
    public final Lazy repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PaymentServiceLazy(this, null, null));

    // Resolves the repository from the component's own scope, or from the root scope
    public static final class PaymentServiceLazy extends Lambda implements Function0 {
        public final KoinComponent component;

        /**
         * The qualifier and parameters are accepted but not kept, so the lookup below always uses
         * no qualifier and no parameters.
         */
        public PaymentServiceLazy(KoinComponent component, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.component = component;
        }

        @Override
        public final Object invoke() {
            KoinComponent component = this.component;
            // A view-model that is a KoinScopeComponent resolves the repository from its own
            // scope; any other component uses the root scope.
            return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(PurchaseRepository.class), null, null);
        }
    }

    /**
     * Each flow starts at null, so a collector first sees null and must handle it before the first
     * result arrives.
     */
    public final MutableStateFlow<ChatState<GetIapProductsResBody>> iapProductsMutable = StateFlowKt.MutableStateFlow(null);
    /**
     * The read-only view is the same object as the mutable flow, so collectors of it see every
     * value written through either name.
     */
    public final StateFlow<ChatState<GetIapProductsResBody>> iapProducts = iapProductsMutable;
    public final MutableStateFlow<ChatState<UseCouponResBody>> couponMutable = StateFlowKt.MutableStateFlow(null);
    public final StateFlow<ChatState<UseCouponResBody>> couponResult = couponMutable;
    public final MutableStateFlow<ChatState<Unit>> purchaseMutable = StateFlowKt.MutableStateFlow(null);
    public final StateFlow<ChatState<Unit>> purchaseResult = purchaseMutable;
    public final MutableStateFlow<ChatState<Unit>> restoreMutable = StateFlowKt.MutableStateFlow(null);
    public final StateFlow<ChatState<Unit>> restoreResult = restoreMutable;

    /** The names the payment coroutines write to: the product list, the restore, the receipt check. */
    public final MutableStateFlow<ChatState<GetIapProductsResBody>> iapProductsState = iapProductsMutable;
    public final MutableStateFlow<ChatState<Unit>> restorePurchaseState = restoreMutable;
    public final MutableStateFlow<ChatState<Unit>> verifyReceiptState = purchaseMutable;

    /** The products on sale here, each with its Play product details. */
    public final void fetchIapProducts() {
        // The coroutine starts right away and is cancelled when viewModelScope is cleared, so a
        // result may never be written once the view-model is gone.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GetIapProductsCoroutineKt.GetIapProductsCoroutine(this, continuation));
    }

    /** Purchases Play reported are sent to the server, which decides what they grant. */
    public final void verifyReceipt(List<? extends Purchase> purchases) {
        // The cast changes only the static type; the coroutine receives the caller's own list.
        List<Purchase> purchaseList = (List<Purchase>) purchases;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VerifyReceiptCoroutineKt.VerifyReceiptCoroutine(this, purchaseList, continuation));
    }

    public final void restorePurchase() {
        // Takes no input; the coroutine gets only the view-model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RestorePurchaseCoroutineKt.RestorePurchaseCoroutine(this, continuation));
    }

    /**
     * Reading the lazy here triggers the Koin lookup on first use.
     */
    public static final PurchaseRepository getRepository(PaymentViewModel viewModel) {
        return (PurchaseRepository) viewModel.repository.getValue();
    }
}
// endregion

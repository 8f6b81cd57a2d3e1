package app.dating3;

import app.base2.BaseViewModel;
import com.torletia.base.mvvm.model.data.payment.GetIapProductsResBody;
import com.torletia.base.mvvm.model.data.payment.UseCouponResBody;
import component.KoinComponent;
import component.ScopeComponent;
import core.Lazy;
import core.Unit;
import flow.MutableStateFlow;
import flow.StateFlow;
import functions.Function0;
import internal.Lambda;
import internal.Reflection;
import lazy.LazyKt;
import qualifier.Qualifier;
import app.repository.PurchaseRepository;
import state.ChatState;
import stateflow.StateFlows;

// region Payment ViewModel
public final class PaymentViewModel extends BaseViewModel {
    /**
     * The repository is looked up on the first getValue() call, not when the view model is built.
     */
    public final Lazy repository = LazyKt.lazy(1, new PaymentServiceLazy(this, null, null));

    // Resolves the repository from the component's own scope, or from the root scope
    public static final class PaymentServiceLazy extends Lambda implements Function0 {
        public final KoinComponent component;

        public PaymentServiceLazy(KoinComponent component, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.component = component;
        }

        @Override
        public final Object invoke() {
            KoinComponent component = this.component;
            return (component instanceof ScopeComponent ? ((ScopeComponent) component).getScope() : component.getKoin().registry.rootScope)
                    .get(Reflection.getOrCreateKotlinClass(PurchaseRepository.class), null, null);
        }
    }

    /**
     * Each pair is one flow: the StateFlow is the same instance seen read-only. Null means no
     * request has produced a state yet.
     */
    public final MutableStateFlow<ChatState<GetIapProductsResBody>> iapProductsMutable = StateFlows.create(null);
    public final StateFlow<ChatState<GetIapProductsResBody>> iapProducts = iapProductsMutable;
    public final MutableStateFlow<ChatState<UseCouponResBody>> couponMutable = StateFlows.create(null);
    public final StateFlow<ChatState<UseCouponResBody>> couponResult = couponMutable;
    public final MutableStateFlow<ChatState<Unit>> purchaseMutable = StateFlows.create(null);
    public final StateFlow<ChatState<Unit>> purchaseResult = purchaseMutable;
    public final MutableStateFlow<ChatState<Unit>> restoreMutable = StateFlows.create(null);
    public final StateFlow<ChatState<Unit>> restoreResult = restoreMutable;

    /**
     * Static accessor. The first call on a view model resolves its PurchaseRepository.
     */
    public static final PurchaseRepository getRepository(PaymentViewModel viewModel) {
        return (PurchaseRepository) viewModel.repository.getValue();
    }
}
// endregion

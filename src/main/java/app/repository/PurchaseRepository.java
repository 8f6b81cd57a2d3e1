package app.repository;

import ci.n_2;

import com.android.billingclient.api.Purchase;
import com.torletia.base.mvvm.model.data.payment.GetIapProductsResBody;
import com.torletia.base.mvvm.model.data.payment.UseCouponResBody;

import app.dating.chat.DatingPaymentRemoteDataSource;

import fl.f_2;

import gi.d_2;

import java.util.List;

import ni.i_2;

import result.ChatState;

/**
 * Forwards payment calls to the remote data source. The suspend-style methods take a continuation.
 */
public final class PurchaseRepository {
    private final DatingPaymentRemoteDataSource remote;

    public PurchaseRepository(DatingPaymentRemoteDataSource remote) {
        i_2.f(remote, "remote");
        this.remote = remote;
    }

    public final f_2<ChatState<GetIapProductsResBody>> getIapProducts() {
        return this.remote.getIapProducts();
    }

    /**
     * The list is forwarded as-is, so an empty list still reaches the remote call.
     */
    public final f_2<ChatState<n_2>> verifyReceipt(List<? extends Purchase> purchaseList) {
        i_2.f(purchaseList, "purchaseList");
        return this.remote.verifyReceipt(purchaseList);
    }

    public final f_2<ChatState<n_2>> restorePurchase() {
        return this.remote.restorePurchase();
    }

    /**
     * This is a suspend function in continuation-passing form.
     */
    public final Object consumeProductForDebug(d_2<? super n_2> $completion) {
        Object result = this.remote.consumeProductForDebug($completion);
        // When the remote call suspends, the marker must be returned so the caller suspends too.
        // Otherwise the result is discarded and the unit value n_2.a is returned.
        if (result == hi.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return n_2.a;
    }

    /**
     * This follows the same suspend handling as consumeProductForDebug, and the fetched value is
     * discarded.
     */
    public final Object fetchActivePurchase(d_2<? super n_2> $completion) {
        Object result = this.remote.fetchActivePurchase($completion);
        if (result == hi.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return n_2.a;
    }

    /**
     * The remote result, including any suspend marker, is returned unchanged.
     */
    public final Object getLifetimeProductDetails(String productId, d_2<? super a3.n_2> $completion) {
        return this.remote.getLifetimeProductDetails(productId, $completion);
    }

    public final Object getSubscriptionProductDetails(String productId, d_2<? super a3.n_2> $completion) {
        return this.remote.getSubscriptionProductDetails(productId, $completion);
    }

    public final f_2<ChatState<UseCouponResBody>> useCoupon(String couponCode) {
        i_2.f(couponCode, "couponCode");
        return this.remote.useCoupon(couponCode);
    }
}

/*
 * Forwards billing and purchase calls to a DatingPaymentRemoteDataSource. Methods that return a
 * flow hand back the remote's flow unchanged after their null checks. The methods that take a
 * Continuation are suspend functions in compiled form and return either the suspend marker or a
 * result.
 */
package app.repository;

import kotlin.Unit;

import com.android.billingclient.api.Purchase;
import com.torletia.base.mvvm.model.data.payment.GetIapProductsResBody;
import com.torletia.base.mvvm.model.data.payment.UseCouponResBody;

import app.dating.chat.DatingPaymentRemoteDataSource;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import state.ChatState;

public final class PurchaseRepository {
    private final DatingPaymentRemoteDataSource remote;

    public PurchaseRepository(DatingPaymentRemoteDataSource remote) {
        Intrinsics.checkNotNullParameter(remote, "remote");
        this.remote = remote;
    }

    public final Flow<ChatState<GetIapProductsResBody>> getIapProducts() {
        return this.remote.getIapProducts();
    }

    /**
     * The list is passed on as given; an empty list passes the null check.
     */
    public final Flow<ChatState<Unit>> verifyReceipt(List<? extends Purchase> purchaseList) {
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        return this.remote.verifyReceipt(purchaseList);
    }

    public final Flow<ChatState<Unit>> restorePurchase() {
        return this.remote.restorePurchase();
    }

    public final Object consumeProductForDebug(Continuation<? super Unit> $completion) {
        Object result = this.remote.consumeProductForDebug($completion);
        // When the remote call suspends, the marker must be returned so the caller suspends too.
        // Otherwise the result is discarded and the unit value Unit.INSTANCE is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same marker test as consumeProductForDebug, so any completed value from the remote
     * is replaced by Unit.INSTANCE.
     */
    public final Object fetchActivePurchase(Continuation<? super Unit> $completion) {
        Object result = this.remote.fetchActivePurchase($completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the remote's value untouched: either the suspend marker or the ProductDetails once
     * it is ready; productId is not null-checked here.
     */
    public final Object getLifetimeProductDetails(String productId, Continuation<? super ProductDetails> $completion) {
        return this.remote.getLifetimeProductDetails(productId, $completion);
    }

    /**
     * Same pass-through as getLifetimeProductDetails, but for the subscription lookup.
     */
    public final Object getSubscriptionProductDetails(String productId, Continuation<? super ProductDetails> $completion) {
        return this.remote.getSubscriptionProductDetails(productId, $completion);
    }

    /**
     * The coupon code must be non-null; its content is not validated here.
     */
    public final Flow<ChatState<UseCouponResBody>> useCoupon(String couponCode) {
        Intrinsics.checkNotNullParameter(couponCode, "couponCode");
        return this.remote.useCoupon(couponCode);
    }
}

/* Stand-in for Google Play Billing (com.android.billingclient:billing 7.x), which needs the Play Store
 * app and can not be had here: only the members the app calls. Answers unpaid: no purchases unless a
 * test completes a billing flow through StandInPlayStore. */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final List<String> products;
    private final String purchaseToken;
    private final int purchaseState;
    boolean acknowledged;

    Purchase(List<String> products, String purchaseToken, int purchaseState) {
        this.products = Collections.unmodifiableList(products);
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public String toString() {
        return "Purchase. products: " + products + ", token: " + purchaseToken + ", state: " + purchaseState;
    }
}

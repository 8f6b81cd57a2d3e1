/* Stand-in for Google Play Billing (com.android.billingclient:billing 7.x), which needs the Play Store
 * app and can not be had here: only the members the app calls. Answers unpaid: no purchases unless a
 * test completes a billing flow through StandInPlayStore. */
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            if (productType == null) throw new IllegalArgumentException("Product type must be set");
            return new QueryPurchasesParams(productType);
        }
    }
}

/* Stand-in for Google Play Billing (com.android.billingclient:billing 7.x), which needs the Play Store
 * app and can not be had here: only the members the app calls. Answers unpaid: no purchases unless a
 * test completes a billing flow through StandInPlayStore. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}

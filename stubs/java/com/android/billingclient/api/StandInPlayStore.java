/* Stand-in for Google Play Billing (com.android.billingclient:billing 7.x), which needs the Play Store
 * app and can not be had here: only the members the app calls. Answers unpaid: no purchases unless a
 * test completes a billing flow through StandInPlayStore. */
package com.android.billingclient.api;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * The Play Store side of the stand-in, in memory: the product catalogue from play-store.properties
 * beside this file (invented products and prices, with the ids the settings file hands out), the
 * purchases owned, and the one billing flow waiting for a test to complete it. Nothing is bought
 * unless a test calls completePendingFlow.
 */
public final class StandInPlayStore {
    private static Map<String, ProductDetails> catalogue;
    private static final List<Purchase> owned = new ArrayList<>();
    private static BillingClient flowClient;
    private static BillingFlowParams flow;

    private StandInPlayStore() {
    }

    static synchronized Map<String, ProductDetails> catalogue() {
        if (catalogue == null) {
            Properties props = new Properties();
            Path file = Paths.get(System.getProperty("stubs.playstore", "stubs/java/com/android/billingclient/api/play-store.properties"));
            try (InputStream in = Files.newInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("play-store catalogue not readable: " + file.toAbsolutePath(), e);
            }
            catalogue = new LinkedHashMap<>();
            for (String id : props.stringPropertyNames()) {
                // type|title|currency|price micros|formatted price|billing period
                String[] f = props.getProperty(id).split("\\|", -1);
                catalogue.put(id, new ProductDetails(id, f[0], f[1],
                        new ProductDetails.PricingPhase(f[4], Long.parseLong(f[3]), f[2], f[5])));
            }
        }
        return catalogue;
    }

    static synchronized List<Purchase> owned(String productType) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : owned) {
            ProductDetails details = catalogue().get(purchase.getProducts().get(0));
            if (details != null && details.getProductType().equals(productType)) result.add(purchase);
        }
        return result;
    }

    static synchronized Purchase find(String purchaseToken) {
        for (Purchase purchase : owned) if (purchase.getPurchaseToken().equals(purchaseToken)) return purchase;
        return null;
    }

    static synchronized boolean consume(String purchaseToken) {
        return owned.remove(find(purchaseToken));
    }

    static synchronized void pendingFlow(BillingClient client, BillingFlowParams params) {
        flowClient = client;
        flow = params;
    }

    /**
     * A test's own call: the user buys what the last launched billing flow offered. The purchase is
     * stored as owned and handed to that client's purchases listener, unacknowledged, as Play
     * Billing does. Returns the purchase, or null when no flow is waiting.
     */
    public static Purchase completePendingFlow() {
        BillingClient client;
        Purchase purchase;
        synchronized (StandInPlayStore.class) {
            if (flow == null) return null;
            List<String> products = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams p : flow.productDetailsParamsList) products.add(p.productDetails.getProductId());
            purchase = new Purchase(products, "standin-token-" + UUID.randomUUID(), Purchase.PurchaseState.PURCHASED);
            owned.add(purchase);
            client = flowClient;
            flow = null;
            flowClient = null;
        }
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        // The listener runs on the test's thread, outside the lock; Play Billing calls it on the
        // main thread.
        client.listener.onPurchasesUpdated(BillingResult.of(BillingClient.BillingResponseCode.OK, ""), list);
        return purchase;
    }

    /** Forgets purchases and the waiting flow (between tests). */
    public static synchronized void reset() {
        owned.clear();
        flow = null;
        flowClient = null;
    }
}

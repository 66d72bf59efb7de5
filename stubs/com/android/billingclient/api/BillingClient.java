/*
 * Stand-in for the store's billing client (stubs/): no store is reached. It connects at once, knows
 * the products it is asked about, answers every purchase with BILLING_UNAVAILABLE and owns nothing,
 * so the user stays unpaid. Only a test's own call to reportPurchase makes it report a purchase.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    /** Hears of purchases made through this client. */
    public interface PurchasesListener {
        void onPurchased(String sku);
    }

    private final PurchasesListener listener;
    private final List<String> purchases = new ArrayList<>();

    public BillingClient(Context context, PurchasesListener listener) {
        this.listener = listener;
    }

    public void startConnection(h listener) {
        listener.a(new k(OK));
    }

    /** Answers the product details of each asked product. */
    public void a(r params, t listener) {
        List<p> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new p(sku, params.type));
        }
        listener.a(details);
    }

    public k launchBillingFlow(Activity activity, p product) {
        return new k(BILLING_UNAVAILABLE);
    }

    public boolean isPurchased(String sku) {
        return purchases.contains(sku);
    }

    /** For tests only: reports a purchase of the product as the store would after a payment. */
    public void reportPurchase(String sku) {
        purchases.add(sku);
        listener.onPurchased(sku);
    }
}

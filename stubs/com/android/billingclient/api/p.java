/* Stand-in (stubs/, see BillingClient): the details of one product. */
package com.android.billingclient.api;

public final class p {
    final String sku;
    final String type;

    p(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }
}

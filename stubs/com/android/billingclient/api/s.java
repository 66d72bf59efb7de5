/* Stand-in (stubs/, see BillingClient): builds r from product ids a(List) and type a(String). */
package com.android.billingclient.api;

import java.util.List;

public final class s {
    private final r params = new r();

    public s a(List<String> skus) {
        params.skus.addAll(skus);
        return this;
    }

    public s a(String type) {
        params.type = type;
        return this;
    }

    public r a() {
        return params;
    }
}

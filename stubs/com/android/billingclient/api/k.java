/* Stand-in (stubs/, see BillingClient): a billing result; a() is its response code, 0 for OK. */
package com.android.billingclient.api;

public final class k {
    private final int responseCode;

    k(int responseCode) {
        this.responseCode = responseCode;
    }

    public int a() {
        return responseCode;
    }
}

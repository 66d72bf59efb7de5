/* Stand-in (stubs/, see BillingClient): hears that the billing connection is set up. */
package com.android.billingclient.api;

public interface h {
    void a(k result);
}

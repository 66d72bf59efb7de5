/* Stand-in (stubs/, see BillingClient): hears the product details asked for. */
package com.android.billingclient.api;

import java.util.List;

public interface t {
    void a(List<p> details);
}

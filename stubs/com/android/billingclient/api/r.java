/* Stand-in (stubs/, see BillingClient): the products to ask details of; c() starts a builder. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class r {
    List<String> skus = new ArrayList<>();
    String type;

    public static s c() {
        return new s();
    }
}

/*
 * Handles two callbacks from the billing client with one object. a(k) checks for a zero status
 * code and may refresh purchases. While AppPrefs holds no stored sku details, it also sends a
 * request built from r.c() with the sku_id string and "inapp", passing this object along. a(List)
 * caches the first list item as Gson JSON, so later a(k) calls skip the request.
 */
package com.velnolio.exams.activities;

import android.text.TextUtils;

import com.android.billingclient.api.h;
import com.android.billingclient.api.k;
import com.android.billingclient.api.p;
import com.android.billingclient.api.r;
import com.android.billingclient.api.s;
import com.android.billingclient.api.t;
import com.velnolio.exams.GlobalApplication;
import com.velnolio.exams.prefs.AppPrefs;
import com.velnolio.exams.emt.R;

import java.util.Arrays;
import java.util.List;

class BillingCallback implements h, t {
    final BaseActivity activity;
    /**
     * When true, a zero status code also triggers BaseActivity.refreshPurchases.
     */
    private boolean refreshOnSuccess;

    BillingCallback(BaseActivity activity, boolean refreshOnSuccess) {
        this.activity = activity;
        this.refreshOnSuccess = refreshOnSuccess;
    }

    @Override
    public final void a(k it) {
        if(it.a() == 0) {
            if(refreshOnSuccess) {
                BaseActivity.refreshPurchases(activity);
            }
            if(TextUtils.isEmpty(AppPrefs.getInstance(activity).getSkuDetails())) {
                s skuDetailParams = r.c();
                skuDetailParams.a(Arrays.asList(activity.getString(R.string.sku_id))).a("inapp");
                ((BaseActivity) activity).billingClient.a(skuDetailParams.a(), this);
            }
        }
    }

    @Override
    public void a(List<p> list) {
        // An empty list stores nothing, so the next zero-status a(k) call sends the request again.
        if(list.size() > 0) {
            AppPrefs.getInstance(activity).setSkuDetails(GlobalApplication.getGson().toJson(list.get(0)));
        }
    }
}

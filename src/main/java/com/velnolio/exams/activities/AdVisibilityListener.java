/*
 * Ties the activity's ad view to ad loading: the view becomes visible once an ad loads, and is set
 * to GONE, taking no layout space, when loading fails.
 */
package com.velnolio.exams.activities;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class AdVisibilityListener extends AdListener {
    private BaseActivity activity;

    AdVisibilityListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.adView.setVisibility(View.GONE);
    }
}

/*
 * Click handler for the read tab's purchase card. It starts the in-app purchase on the fragment's
 * host activity, which must be a BaseActivity.
 */
package com.velnolio.exams.activities.fragments;

import android.view.View;

import com.velnolio.exams.activities.BaseActivity;

final class MainReadIapListener implements View.OnClickListener {

    private MainReadFragment fragment;

    MainReadIapListener(MainReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) fragment.hostActivity).startInAppPurchase();
    }

}

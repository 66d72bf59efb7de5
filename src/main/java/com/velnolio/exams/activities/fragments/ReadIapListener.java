/*
 * Click handler for the read fragment's purchase card. It starts the in-app purchase on the host
 * activity, which must be a BaseActivity.
 */
package com.velnolio.exams.activities.fragments;

import android.view.View;

import com.velnolio.exams.activities.BaseActivity;

final class ReadIapListener implements View.OnClickListener {

    private ReadFragment fragment;

    ReadIapListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) fragment.hostActivity).startInAppPurchase();
    }

}

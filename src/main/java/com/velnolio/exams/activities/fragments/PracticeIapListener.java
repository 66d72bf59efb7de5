/*
 * Click handler for the practice fragment's purchase card. It starts the in-app purchase on the
 * host activity, which must be a BaseActivity.
 */
package com.velnolio.exams.activities.fragments;

import android.view.View;

import com.velnolio.exams.activities.BaseActivity;

final class PracticeIapListener implements View.OnClickListener {

    private PracticeFragment fragment;

    PracticeIapListener(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) fragment.hostActivity).startInAppPurchase();
    }

}

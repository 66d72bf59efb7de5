/*
 * Click handler for the practice tab's purchase card. It starts the in-app purchase on the
 * fragment's host activity, which must be a BaseActivity.
 */
package com.velnolio.exams.activities.fragments;

import android.view.View;

import com.velnolio.exams.activities.BaseActivity;

final class MainPracticeIapListener implements View.OnClickListener {

    private MainPracticeFragment fragment;

    MainPracticeIapListener(MainPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) fragment.hostActivity).startInAppPurchase();
    }

}

/*
 * Restarts practice from the completion screen: resetPractice runs before loadQuestion so the
 * reload sees the reset state, and then the completion overlay is hidden.
 */
package com.velnolio.exams.activities;

import android.view.View;

/**
 * Continue practice click listener
 */
final class ContinuePracticeClickListener implements View.OnClickListener {

    private PracticeActivity activity;

    ContinuePracticeClickListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPractice();
        activity.loadQuestion();
        activity.completionLayout.setVisibility(View.GONE);
    }

}

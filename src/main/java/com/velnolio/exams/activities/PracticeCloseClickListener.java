/*
 * Closes the practice screen by finishing PracticeActivity, returning to the activity beneath it.
 */
package com.velnolio.exams.activities;

import android.view.View;

/**
 * Practice close click listener
 */
final class PracticeCloseClickListener implements View.OnClickListener {

    private PracticeActivity activity;

    PracticeCloseClickListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}

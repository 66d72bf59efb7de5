/*
 * Dialog button that restarts the exam: resetProgress(0) runs first, so loadQuestion shows
 * whichever question follows the reset.
 */
package com.velnolio.exams.activities;

import android.content.DialogInterface;

/**
 * Reset exam click listener
 */
final class ResetExamClickListener implements DialogInterface.OnClickListener {

    private ExamActivity activity;

    ResetExamClickListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetProgress(0);
        activity.loadQuestion();
    }
}

/*
 * Dialog button that ends the exam through ExamActivity.submitExam, the same step the countdown
 * timer takes when time runs out.
 */
package com.velnolio.exams.activities;

import android.content.DialogInterface;

/**
 * Finish exam click listener
 */
final class ExamFinishClickListener implements DialogInterface.OnClickListener {

    private ExamActivity activity;

    ExamFinishClickListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitExam();
    }
}

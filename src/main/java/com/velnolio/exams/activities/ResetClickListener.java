/*
 * Restarts a ReadActivity run: the question and answer indexes go back to 0, resetState is called,
 * and the result panel is hidden.
 */
package com.velnolio.exams.activities;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    private ReadActivity activity;

    ResetClickListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.setQuestionIndex(0);
        activity.setAnswerIndex(0);
        activity.resetState();
        activity.resultLayout.setVisibility(View.GONE);
    }
}

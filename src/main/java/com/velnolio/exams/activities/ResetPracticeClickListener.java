/*
 * Moves practice on after a result. It hides the result panel, disables the options, advances with
 * nextQuestion, then clears the option colours to white and hides the continue panel.
 */
package com.velnolio.exams.activities;

import android.graphics.Color;
import android.view.View;

/**
 * Reset practice activity
 */
final class ResetPracticeClickListener implements View.OnClickListener {

    private PracticeActivity activity;

    ResetPracticeClickListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultLayout.setVisibility(View.GONE);
        activity.setOptionsEnabled(false);
        activity.nextQuestion();
        // Colours are reset after nextQuestion, so any background it set on an option is
        // overwritten with white.
        activity.optionA.setBackgroundColor(Color.WHITE);
        activity.optionB.setBackgroundColor(Color.WHITE);
        activity.optionC.setBackgroundColor(Color.WHITE);
        activity.optionD.setBackgroundColor(Color.WHITE);
        activity.continueLayout.setVisibility(View.GONE);
    }

}

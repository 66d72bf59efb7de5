/*
 * Leaves the exam result panel and shows the next question with its options disabled and
 * uncoloured.
 */
package com.velnolio.exams.activities;

import android.graphics.Color;
import android.view.View;

/**
 * Reset and next click listener
 */
final class ResetAndNextClickListener implements View.OnClickListener {

    private ExamActivity activity;

    ResetAndNextClickListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //reset UI
        activity.resultLayout.setVisibility(View.GONE);
        activity.questionLayout.setVisibility(View.VISIBLE);

        //reset inputs
        activity.setOptionsEnabled(false);

        //set next question
        if (activity.questions.size() - 1 > activity.currentIndex) {
            // The index stops at the last question. With 3 questions, index 2 stays 2, so that
            // question is reloaded instead of running past the list.
            activity.currentIndex = activity.currentIndex + 1;
        }

        // Option highlights are cleared to white before loadQuestion, so the new question starts
        // without the previous answer's colours.
        activity.optionA.setBackgroundColor(Color.WHITE);
        activity.optionB.setBackgroundColor(Color.WHITE);
        activity.optionC.setBackgroundColor(Color.WHITE);
        activity.optionD.setBackgroundColor(Color.WHITE);

        //load next qn
        activity.loadQuestion();
    }

}

/*
 * Moves the review screen back one question and redraws it with cleared option highlights.
 */
package com.velnolio.exams.activities;

import android.graphics.Color;
import android.view.View;

final class ReviewPreviousListener implements View.OnClickListener {
    private ReviewDetailActivity activity;

    ReviewPreviousListener(ReviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if(activity.questions.size() - 1>= activity.questionIndex) {
            activity.questionIndex--;
        }
        // Going back from index 0 yields -1, which is reset to 0 without redrawing, so the first
        // question stays as shown. From index 3 the screen shows index 2.
        if(activity.questionIndex <0 ) {
            activity.setQuestionIndex(0);
        } else {
            activity.optionA.setBackgroundColor(Color.WHITE);
            activity.optionB.setBackgroundColor(Color.WHITE);
            activity.optionC.setBackgroundColor(Color.WHITE);
            activity.optionD.setBackgroundColor(Color.WHITE);
            activity.showQuestion();
        }
    }
}

/*
 * Moves the review screen forward one question, clearing option highlights and redrawing.
 */
package com.velnolio.exams.activities;

import android.graphics.Color;
import android.view.View;

final class ReviewNextListener implements View.OnClickListener {
    private ReviewDetailActivity activity;

    ReviewNextListener(ReviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The index stops at the last question. With 5 questions, index 4 stays 4 and the same
        // question is redrawn.
        if(activity.questions.size() - 1> activity.questionIndex) {
            activity.questionIndex++;
        }
        activity.optionA.setBackgroundColor(Color.WHITE);
        activity.optionB.setBackgroundColor(Color.WHITE);
        activity.optionC.setBackgroundColor(Color.WHITE);
        activity.optionD.setBackgroundColor(Color.WHITE);
        activity.showQuestion();
    }
}

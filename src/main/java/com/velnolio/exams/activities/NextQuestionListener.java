/*
 * Advances ReadActivity by one question. It clears the option highlights, shows the explanation of
 * the question just answered and bumps questionIndex. It then shows either the result panel or the
 * next question.
 */
package com.velnolio.exams.activities;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

final class NextQuestionListener implements View.OnClickListener {
    private ReadActivity activity;

    NextQuestionListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.optionA.setBackgroundColor(Color.WHITE);
        activity.optionB.setBackgroundColor(Color.WHITE);
        activity.optionC.setBackgroundColor(Color.WHITE);
        activity.optionD.setBackgroundColor(Color.WHITE);

        // The explanation comes from currentQuestion before the index moves. It is rendered as
        // HTML, with the activity's image getter supplying embedded images.
        SpannableString result = new SpannableString(Html.fromHtml(ReadActivity.formatExplanation(activity.currentQuestion.getExplanation() ),
                activity.getImageGetter(), null));
        activity.explanationText.setText(result, TextView.BufferType.SPANNABLE);
        activity.questionIndex++;
        // Example: with 10 questions, leaving index 9 makes it 10, which equals the size and ends
        // the run.
        if(activity.questions.size() == activity.questionIndex) {
            activity.resultLayout.setVisibility(View.VISIBLE);
            activity.showResult();
        } else {
            activity.showNextQuestion();
        }
    }
}

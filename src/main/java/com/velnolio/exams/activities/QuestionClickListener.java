/*
 * Binds one Question to a clickable view; a click hands that question's getQuestion() value to
 * ReadActivity.openQuestion.
 */
package com.velnolio.exams.activities;

import android.view.View;

import com.velnolio.exams.domain.Question;

final class QuestionClickListener implements View.OnClickListener {
    private ReadActivity activity;
    private Question question;

    QuestionClickListener(ReadActivity activity, Question question) {
        this.activity = activity;
        this.question = question;
    }

    @Override
    public final void onClick(View v) {
        activity.openQuestion(question.getQuestion());
    }
}

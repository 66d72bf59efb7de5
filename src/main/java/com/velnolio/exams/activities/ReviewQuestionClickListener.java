/*
 * Links one AnsweredQuestion to a view. A click passes the value reached through
 * question.getQuestion().getQuestion() to ReviewDetailActivity.openQuestion.
 */
package com.velnolio.exams.activities;

import android.view.View;

import com.velnolio.exams.domain.AnsweredQuestion;

final class ReviewQuestionClickListener implements View.OnClickListener {
    private ReviewDetailActivity activity;
    private AnsweredQuestion question;

    ReviewQuestionClickListener(ReviewDetailActivity activity, AnsweredQuestion question) {
        this.activity = activity;
        this.question = question;
    }

    @Override
    public final void onClick(View v) {
        activity.openQuestion(question.getQuestion().getQuestion());
    }
}

/*
 * Opens review for one answered exam question: the click unwraps the stored AnsweredQuestion to
 * its Question and passes that question's getQuestion value to ExamActivity.reviewQuestion.
 */
package com.velnolio.exams.activities;

import android.view.View;

import com.velnolio.exams.domain.AnsweredQuestion;

/**
 * Review a question click listener
 */
final class ExamReviewClickListener implements View.OnClickListener {

    private ExamActivity activity;
    private AnsweredQuestion question;

    ExamReviewClickListener(ExamActivity activity, AnsweredQuestion question) {
        this.activity = activity;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        activity.reviewQuestion(question.getQuestion().getQuestion());
    }

}

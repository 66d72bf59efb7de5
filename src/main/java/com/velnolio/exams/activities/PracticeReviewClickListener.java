/*
 * Opens review for a practice question: on click, the getQuestion value of the Question captured
 * at construction is handed to PracticeActivity.reviewQuestion.
 */
package com.velnolio.exams.activities;

import android.view.View;

import com.velnolio.exams.domain.Question;

/**
 * Review questions click listener
 */
final class PracticeReviewClickListener implements View.OnClickListener {

    private PracticeActivity activity;
    private Question question;

    PracticeReviewClickListener(PracticeActivity activity, Question question) {
        this.activity = activity;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        activity.reviewQuestion(question.getQuestion());
    }

}

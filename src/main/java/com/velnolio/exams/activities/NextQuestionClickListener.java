/*
 * Advances the exam by one question, or reports completion once the index reaches the question
 * count.
 */
package com.velnolio.exams.activities;

import android.view.View;

/**
 * Click listener for when next question button is clicked
 */
final class NextQuestionClickListener implements View.OnClickListener {

    private ExamActivity activity;

    NextQuestionClickListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The guard stops the index from passing the list size. With 3 questions, index 2 becomes
        // 3, which equals the size, so onAllQuestionsAnswered runs instead of loadQuestion.
        if (activity.questions.size() > activity.currentIndex) {
            activity.currentIndex = activity.currentIndex + 1;
        }

        if (activity.questions.size() == activity.currentIndex) {
            activity.onAllQuestionsAnswered();
        } else {
            activity.loadQuestion();
        }
    }

}

/*
 * Reuses the QuestionActivity screen to step through a stored exam read-only. onCreate hides the
 * practice controls, disables the options and fills the side list with one numbered row per
 * question. questionIndex selects the shown question, and showQuestion draws it with the chosen
 * answer marked and a Correct, Wrong or Skipped label. The row, previous, next and details
 * listeners are each built with this activity.
 */
package com.velnolio.exams.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.velnolio.exams.domain.AnsweredQuestion;
import com.velnolio.exams.domain.CustomExam;
import com.velnolio.exams.emt.R;

import io.realm.RealmList;

/**
 * Walks through a submitted exam: each question with the right and the chosen answer marked.
 */
public class ReviewDetailActivity extends QuestionActivity {
    RealmList<AnsweredQuestion> questions;
    /**
     * Starts at 0, so the first question shows first; the tests read it to check navigation.
     */
    int questionIndex;
    Button detailsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findQuestionViews();
        CustomExam exam = realm.where(CustomExam.class).equalTo("examId", getIntent().getIntExtra(ExamActivity.EXAM_ID, 0)).findFirst();
        getSupportActionBar().setTitle(getString(R.string.exam_title, exam.getExamId()));
        questions = exam.getQuestions();
        detailsButton = detailsToggle;
        // The options are disabled so a review can't change the stored answers.
        setOptionsEnabled(false);
        previousButton.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        continueLayout.setVisibility(View.GONE);
        completionLayout.setVisibility(View.VISIBLE);
        scoreText.setText(R.string.exam_questions);
        resetButton.setVisibility(View.GONE);
        practiceButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        previousButton.setOnClickListener(new ReviewPreviousListener(this));
        nextButton.setOnClickListener(new ReviewNextListener(this));
        detailsButton.setOnClickListener(new ReviewDetailsToggleListener(this));
        for (int i = 0; i < questions.size(); i++) {
            // Rows are numbered from 1, e.g. "2. " followed by the question text, and this prefix
            // is what the tests tap.
            addRow(questionList, (i + 1) + ". " + questions.get(i).getQuestion().getQuestion(),
                    new ReviewQuestionClickListener(this, questions.get(i)));
        }
        showQuestion();
    }

    void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    void showQuestion() {
        AnsweredQuestion question = questions.get(questionIndex);
        showQuestion(question.getQuestion());
        markAnswer(question.getQuestion(), question.getAnswer());
        // The comparison below unboxes the answer, so null is handled first.
        if (question.getAnswer() == null) {
            resultText.setText(R.string.skipped);
        } else {
            resultText.setText(question.getAnswer() == question.getQuestion().getAnswer() ? R.string.correct : R.string.wrong);
        }
    }

    void openQuestion(String question) {
        // Matches by question text without stopping, so if two questions share a text the last one
        // wins. With no match the index stays and the current question is drawn again.
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getQuestion().getQuestion().equals(question)) {
                setQuestionIndex(i);
            }
        }
        showQuestion();
        scrollView.scrollTo(0, 0);
    }
}

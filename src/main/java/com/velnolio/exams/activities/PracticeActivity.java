/*
 * Practises one TopicLevel, chosen by the practice_level id in the intent. onCreate loads the
 * level and its questions, wires the options and buttons, and starts at the first question; each
 * option tap scores the choice and shows the marked answer. After the last question, nextQuestion
 * completes the level and unlocks the next one in two transactions. It then lists every question
 * with the score, and tapping a listed question shows it again through reviewQuestion.
 */
package com.velnolio.exams.activities;

import android.os.Bundle;
import android.view.View;

import com.velnolio.exams.domain.Question;
import com.velnolio.exams.domain.TopicLevel;
import com.velnolio.exams.emt.R;

import java.util.List;

/**
 * Practises a level: each answer is marked right or wrong with its explanation, and the last one
 * completes the level and unlocks the next.
 */
public class PracticeActivity extends QuestionActivity implements View.OnClickListener {
    TopicLevel topicLevel;
    List<Question> questions;
    int currentIndex;
    /**
     * Count of right choices in this round; reviewing a question does not change it.
     */
    int score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findQuestionViews();
        // An intent without the id looks up level 0.
        topicLevel = realm.where(TopicLevel.class).equalTo("id", getIntent().getIntExtra("practice_level", 0)).findFirst();
        getSupportActionBar().setTitle(topicLevel.getTopic() + " - " + topicLevel.getLevel());
        questions = topicLevel.getQuestions();
        for (View option : options) {
            option.setOnClickListener(this);
        }
        questionLayout.setVisibility(View.GONE);
        practiceButton.setVisibility(View.GONE);
        resetButton.setText(R.string.practice_again);
        detailsToggle.setOnClickListener(new TogglePracticeDetailsClickListener(this));
        continueButton.setOnClickListener(new ResetPracticeClickListener(this));
        resetButton.setOnClickListener(new ContinuePracticeClickListener(this));
        closeButton.setOnClickListener(new PracticeCloseClickListener(this));
        resetPractice();
        loadQuestion();
    }

    void resetPractice() {
        // Both counters reset together, so a new round starts at the first question with no score.
        currentIndex = 0;
        score = 0;
        resultLayout.setVisibility(View.GONE);
        continueLayout.setVisibility(View.GONE);
    }

    void loadQuestion() {
        showQuestion(questions.get(currentIndex));
        setOptionsEnabled(true);
    }

    void nextQuestion() {
        currentIndex++;
        // While questions remain, show the next one and stop here.
        if (currentIndex < questions.size()) {
            loadQuestion();
            return;
        }
        realm.executeTransaction(new MarkCompletedTransaction(this));
        realm.executeTransaction(new UnlockLevelTransaction(this));
        // For example, 7 right of 10 questions fills the practice_score text with 7 and 10.
        scoreText.setText(getString(R.string.practice_score, score, questions.size()));
        questionList.removeAllViews();
        for (int i = 0; i < questions.size(); i++) {
            addRow(questionList, (i + 1) + ". " + questions.get(i).getQuestion(), new PracticeReviewClickListener(this, questions.get(i)));
        }
        completionLayout.setVisibility(View.VISIBLE);
        // Posted so the scroll runs after the views just made visible are laid out.
        scrollView.post(new ScrollToBottomRunnable(this, scrollView));
    }

    /** Shows a question of the level again with its right answer and explanation. */
    void reviewQuestion(String question) {
        for (int i = 0; i < questions.size(); i++) {
            // Matches by question text. The last match wins, and with no match the current index
            // is kept.
            if (questions.get(i).getQuestion().equals(question)) {
                currentIndex = i;
            }
        }
        completionLayout.setVisibility(View.GONE);
        loadQuestion();
        // Passing the right answer as the choice marks only that option and shows the right
        // result, without scoring.
        showAnswer(questions.get(currentIndex).getAnswer());
    }

    @Override
    public void onClick(View v) {
        // Only the four options use this listener, so the index is 0 to 3.
        int chosen = optionIndex(v);
        if (chosen == questions.get(currentIndex).getAnswer()) {
            score++;
        }
        showAnswer(chosen);
    }

    private void showAnswer(int chosen) {
        Question question = questions.get(currentIndex);
        setOptionsEnabled(false);
        markAnswer(question, chosen);
        resultText.setText(chosen == question.getAnswer() ? R.string.correct : R.string.wrong);
        resultLayout.setVisibility(View.VISIBLE);
        continueLayout.setVisibility(View.VISIBLE);
        scrollView.post(new ScrollToBottomRunnable(this, scrollView));
    }
}

/*
 * Steps through one TopicLevel's questions, picked by the LEVEL id in the intent, with each right
 * answer already marked. The reading position lives in UserProgress. onCreate resumes from its
 * last read question, and showNextQuestion saves the index of each question shown through
 * SaveLastReadTransaction. showResult swaps the question for a list of all questions, and
 * openQuestion or resetState bring one back.
 */
package com.velnolio.exams.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.velnolio.exams.domain.Question;
import com.velnolio.exams.domain.TopicLevel;
import com.velnolio.exams.domain.UserProgress;
import com.velnolio.exams.emt.R;

import java.util.List;

/**
 * Reads a level: each question with its right answer marked and its explanation behind the
 * details button, then the results with every question of the level.
 */
public class ReadActivity extends QuestionActivity {
    public static final String LEVEL = "read_level";
    List<Question> questions;
    Question currentQuestion;
    int questionIndex;
    private int answerIndex;
    int practiceLevel;
    UserProgress userProgress;
    Button detailsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findQuestionViews();
        practiceLevel = getIntent().getIntExtra(LEVEL, 0);
        TopicLevel level = realm.where(TopicLevel.class).equalTo("id", practiceLevel).findFirst();
        getSupportActionBar().setTitle(level.getTopic() + " - " + level.getLevel());
        questions = level.getQuestions();
        userProgress = realm.where(UserProgress.class).equalTo("levelId", practiceLevel).findFirst();
        if (userProgress == null) {
            // A level never read before gets a new UserProgress that is not stored here; its last
            // read question is where reading starts.
            userProgress = new UserProgress(practiceLevel);
        }
        detailsButton = detailsToggle;
        // From here on resultLayout is the completion layout; the real result layout is reached by
        // its id.
        resultLayout = completionLayout;
        findViewById(R.id.result_layout).setVisibility(View.VISIBLE);
        resultText.setVisibility(View.GONE);
        continueLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        scoreText.setText(R.string.results);
        detailsButton.setOnClickListener(new DetailsToggleListener(this));
        nextButton.setOnClickListener(new NextQuestionListener(this));
        resetButton.setOnClickListener(new ResetClickListener(this));
        practiceButton.setOnClickListener(new PracticeClickListener(this));
        // Clamped to the last question: a stored index of 12 in a level of 10 questions resumes at
        // 9.
        setQuestionIndex(Math.min(userProgress.getLastReadQuestion(), questions.size() - 1));
        showNextQuestion();
    }

    static String formatExplanation(String explanation) {
        // Html.fromHtml ignores plain newlines, so each becomes a <br/>, and null gives an empty
        // text. For example, two lines joined by one newline come out with a <br/> between them.
        return explanation == null ? "" : explanation.replace("\n", "<br/>");
    }

    void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    void setAnswerIndex(int answerIndex) {
        this.answerIndex = answerIndex;
    }

    /** Shows the question at questionIndex with its answer and saves it as the last one read. */
    void showNextQuestion() {
        // Does not advance the index; callers set questionIndex before calling.
        currentQuestion = questions.get(questionIndex);
        showQuestion(currentQuestion);
        setAnswerIndex(currentQuestion.getAnswer());
        markAnswer(currentQuestion, answerIndex);
        // Saves the shown index, so leaving and coming back resumes at this question.
        realm.executeTransaction(new SaveLastReadTransaction(this, questionIndex));
    }

    /** Lists every question of the level in place of the question. */
    void showResult() {
        questionList.removeAllViews();
        for (int i = 0; i < questions.size(); i++) {
            addRow(questionList, (i + 1) + ". " + questions.get(i).getQuestion(), new QuestionClickListener(this, questions.get(i)));
        }
        // Hides the question views so only the list remains.
        setQuestionVisible(false);
    }

    /** Starts over from the question at questionIndex. */
    void resetState() {
        setQuestionVisible(true);
        showNextQuestion();
    }

    void openQuestion(String question) {
        for (int i = 0; i < questions.size(); i++) {
            // Matches by question text. The last match wins, and with no match the current index
            // is kept.
            if (questions.get(i).getQuestion().equals(question)) {
                setQuestionIndex(i);
            }
        }
        // Hides the completion list before the question is shown again.
        resultLayout.setVisibility(View.GONE);
        resetState();
    }

    private void setQuestionVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        // result_layout is found by id because the resultLayout field now points at the completion
        // layout.
        for (View view : new View[] {questionText, optionA, optionB, optionC, optionD, questionLayout, findViewById(R.id.result_layout)}) {
            view.setVisibility(visibility);
        }
    }
}

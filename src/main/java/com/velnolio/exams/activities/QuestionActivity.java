/*
 * Holds the views of activity_question that the reading, practice and exam screens share.
 * findQuestionViews sets the layout, toolbar and Realm and finds every view, so subclasses call it
 * first in onCreate before touching any field. showQuestion, markAnswer and setOptionsEnabled then
 * show a question, colour its answer, and lock or unlock the four options.
 */
package com.velnolio.exams.activities;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velnolio.exams.domain.Question;
import com.velnolio.exams.emt.R;

/**
 * The question screen that reading, practice, exams and their review share (activity_question).
 */
abstract class QuestionActivity extends BaseActivity {
    TextView questionText, optionA, optionB, optionC, optionD, resultText, explanationText, scoreText;
    /**
     * The four options in order A to D, so an option's position here is its answer index.
     */
    TextView[] options;
    Button detailsToggle, previousButton, nextButton, continueButton, resetButton, practiceButton, closeButton;
    View questionLayout, resultLayout, detailsLayout, continueLayout, completionLayout;
    LinearLayout questionList;
    ScrollView scrollView;

    void findQuestionViews() {
        setContentView(R.layout.activity_question);
        setupToolbar();
        initRealm();
        scrollView = findViewById(R.id.scroll_view);
        questionText = findViewById(R.id.tv_question);
        optionA = findViewById(R.id.option_a);
        optionB = findViewById(R.id.option_b);
        optionC = findViewById(R.id.option_c);
        optionD = findViewById(R.id.option_d);
        options = new TextView[] {optionA, optionB, optionC, optionD};
        questionLayout = findViewById(R.id.question_layout);
        previousButton = findViewById(R.id.btn_previous);
        nextButton = findViewById(R.id.btn_next);
        resultLayout = findViewById(R.id.result_layout);
        resultText = findViewById(R.id.tv_result);
        detailsToggle = findViewById(R.id.btn_details);
        detailsLayout = findViewById(R.id.details_layout);
        explanationText = findViewById(R.id.tv_explanation);
        continueLayout = findViewById(R.id.continue_layout);
        continueButton = findViewById(R.id.btn_continue);
        completionLayout = findViewById(R.id.completion_layout);
        scoreText = findViewById(R.id.tv_score);
        questionList = findViewById(R.id.question_list);
        resetButton = findViewById(R.id.btn_reset);
        practiceButton = findViewById(R.id.btn_practice);
        closeButton = findViewById(R.id.btn_close);
    }

    /** Shows the question and its options, unmarked, with its explanation hidden. */
    void showQuestion(Question question) {
        questionText.setText(question.getQuestion());
        // Expects at least four options. Each background is reset to white to clear the marks left
        // by the question shown before.
        for (int i = 0; i < options.length; i++) {
            options[i].setText(question.getOptions().get(i));
            options[i].setBackgroundColor(Color.WHITE);
        }
        // Newlines in the explanation become line breaks, and images in it load through the
        // activity's image getter.
        explanationText.setText(Html.fromHtml(ReadActivity.formatExplanation(question.getExplanation()), getImageGetter(), null));
        // The explanation starts hidden behind the details button.
        detailsLayout.setVisibility(View.GONE);
        detailsToggle.setText(R.string.show_details);
    }

    /** Marks the right option green and, when another was chosen, the chosen one red. */
    void markAnswer(Question question, Integer chosen) {
        // A null choice, as for an unanswered exam question, marks only the right option. For
        // example, answer 2 with choice 0 colours A as wrong and C as right.
        if (chosen != null && chosen != question.getAnswer()) {
            options[chosen].setBackgroundColor(getResources().getColor(R.color.wrong));
        }
        // Coloured last, so the right option shows as right even when it was the one chosen.
        options[question.getAnswer()].setBackgroundColor(getResources().getColor(R.color.right));
    }

    void setOptionsEnabled(boolean enabled) {
        for (TextView option : options) {
            option.setEnabled(enabled);
        }
    }

    /** The index of a tapped option, or -1 for any other view. */
    int optionIndex(View v) {
        for (int i = 0; i < options.length; i++) {
            if (options[i] == v) return i;
        }
        return -1;
    }
}

/*
 * Runs a timed exam over a stored CustomExam. startExam either creates a new exam through
 * NewExamTransaction or reopens the last one, and open stores the timer values in AppPrefs before
 * launching the screen. onCreate loads the exam named in the intent, wires the shared question
 * views and resumes the countdown from the stored time left. Each option tap saves the answer in a
 * transaction and shows the result. The close button leads to the summary list and finish dialog,
 * and submitExam records the time taken, marks the exam completed and passes the id to
 * ResultExamActivity.
 */
package com.velnolio.exams.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velnolio.exams.domain.AnsweredQuestion;
import com.velnolio.exams.domain.CustomExam;
import com.velnolio.exams.emt.R;
import com.velnolio.exams.prefs.AppPrefs;

import io.realm.RealmList;

/**
 * A timed exam, one question at a time; each answer is saved, and finishing or running out of
 * time submits it. AppPrefs keeps the time left, so an unfinished exam can go on or start over.
 */
public class ExamActivity extends QuestionActivity implements View.OnClickListener {
    public static final String EXAM_ID = "exam_id";
    /** Time allowed for each question of an exam. */
    static final long TIME_PER_QUESTION = 60000;
    CustomExam examRecord;
    /**
     * Read from examRecord in onCreate; reviewQuestion and the summary list index into it.
     */
    RealmList<AnsweredQuestion> questions;
    AnsweredQuestion currentQuestion;
    int currentIndex;
    int selectedAnswer;
    TextView timerView;
    /**
     * Milliseconds left. setTimeLeft keeps it in step with AppPrefs, so a later launch resumes
     * from it.
     */
    private long timeLeft;
    private ExamCountDownTimer timer;

    /** Opens the unfinished exam, or else a new one over the stored questions. */
    public static void startExam(Activity from) {
        // Highest stored exam id, or null when no exam exists yet.
        Number lastExam = BaseActivity.realm.where(CustomExam.class).max("examId");
        // A new exam is made when none exists or the last one was submitted. Otherwise the last
        // exam is reopened with its stored time left.
        if (lastExam == null || AppPrefs.getInstance(from).isExamCompleted()) {
            NewExamTransaction newExam = new NewExamTransaction();
            BaseActivity.realm.executeTransaction(newExam);
            // examId is read after executeTransaction returns, once the transaction has set it.
            open(from, newExam.examId, true);
        } else {
            open(from, lastExam.intValue(), false);
        }
    }

    /** Opens an exam; a fresh one gets the whole time for its questions. */
    static void open(Activity from, int examId, boolean fresh) {
        if (fresh) {
            // The full time is one minute per question: an exam of 3 questions gets 3 × 60000 =
            // 180000 ms.
            long time = TIME_PER_QUESTION * BaseActivity.realm.where(CustomExam.class)
                    .equalTo("examId", examId).findFirst().getQuestions().size();
            AppPrefs.getInstance(from).setInitialTimerValue(time);
            // Initial and current values are equal, so onCreate shows no unfinished-exam dialog
            // for a fresh exam.
            AppPrefs.getInstance(from).setTimerValue(time);
            AppPrefs.getInstance(from).setExamCompleted(false);
        }
        Intent intent = new Intent(from, ExamActivity.class);
        intent.putExtra(EXAM_ID, examId);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findQuestionViews();
        // An intent without the id looks up exam 0.
        examRecord = realm.where(CustomExam.class).equalTo("examId", getIntent().getIntExtra(EXAM_ID, 0)).findFirst();
        getSupportActionBar().setTitle(getString(R.string.exam_title, examRecord.getExamId()));
        questions = examRecord.getQuestions();
        timerView = findViewById(R.id.tv_timer);
        timerView.setVisibility(View.VISIBLE);
        for (View option : options) {
            option.setOnClickListener(this);
        }
        previousButton.setVisibility(View.GONE);
        practiceButton.setVisibility(View.GONE);
        resetButton.setVisibility(View.GONE);
        closeButton.setText(R.string.finish_exam);
        scoreText.setText(R.string.exam_questions);
        nextButton.setOnClickListener(new NextQuestionClickListener(this));
        continueButton.setOnClickListener(new ResetAndNextClickListener(this));
        detailsToggle.setOnClickListener(new ToggleExamDetailsClickListener(this));
        closeButton.setOnClickListener(this);
        AppPrefs prefs = AppPrefs.getInstance(this);
        // Less time left than allowed means this exam already ran before, so the user may start
        // over or go on from the stored time.
        if (prefs.getTimerValue() < prefs.getInitialTimerValue()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.unfinished_exam)
                    .setMessage(R.string.unfinished_exam_message)
                    .setPositiveButton(R.string.start_over, new ResetExamClickListener(this))
                    .setNegativeButton(R.string.go_on, null)
                    .setCancelable(false)
                    .show();
        }
        // The dialog does not block, so the countdown starts while it is still open.
        startTimer(prefs.getTimerValue());
        loadQuestion();
    }

    private void startTimer(long time) {
        // Any running timer is cancelled first, so only one countdown drives this screen.
        if (timer != null) {
            timer.cancel();
        }
        timeLeft = time;
        timer = new ExamCountDownTimer(this, time, 1000);
        timer.start();
    }

    void setTimeLeft(long timeLeft) {
        this.timeLeft = timeLeft;
        AppPrefs.getInstance(this).setTimerValue(timeLeft);
    }

    void loadQuestion() {
        completionLayout.setVisibility(View.GONE);
        questionLayout.setVisibility(View.VISIBLE);
        // currentIndex must lie within the questions list.
        currentQuestion = questions.get(currentIndex);
        showQuestion(currentQuestion.getQuestion());
        setOptionsEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // The close button opens the summary of all questions instead of answering.
        if (v == closeButton) {
            onAllQuestionsAnswered();
            return;
        }
        // SaveAnswerTransaction is handed only the activity, so the choice is stored in this field
        // first.
        selectedAnswer = optionIndex(v);
        realm.executeTransaction(new SaveAnswerTransaction(this));
        setOptionsEnabled(false);
        markAnswer(currentQuestion.getQuestion(), selectedAnswer);
        // The right answer is used here only to pick the result text; the saved answer stays as
        // chosen.
        resultText.setText(selectedAnswer == currentQuestion.getQuestion().getAnswer() ? R.string.correct : R.string.wrong);
        questionLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        continueLayout.setVisibility(View.VISIBLE);
    }

    /** Lists the questions to jump back to, and offers to finish. */
    void onAllQuestionsAnswered() {
        questionList.removeAllViews();
        for (int i = 0; i < questions.size(); i++) {
            AnsweredQuestion question = questions.get(i);
            // A null answer marks the row as skipped, and the row number is the index plus one.
            addRow(questionList, getString(question.getAnswer() == null ? R.string.row_skipped : R.string.row_answered,
                    i + 1, question.getQuestion().getQuestion()), new ExamReviewClickListener(this, question));
        }
        questionLayout.setVisibility(View.GONE);
        completionLayout.setVisibility(View.VISIBLE);
        new AlertDialog.Builder(this)
                .setTitle(R.string.finish_exam)
                .setMessage(R.string.finish_exam_message)
                .setPositiveButton(R.string.finish_exam, new ExamFinishClickListener(this))
                .setNegativeButton(R.string.review_answers, null)
                .show();
    }

    void reviewQuestion(String question) {
        for (int i = 0; i < questions.size(); i++) {
            // Matches by question text. With several matches the last one wins, and with none the
            // current index is kept.
            if (questions.get(i).getQuestion().getQuestion().equals(question)) {
                currentIndex = i;
            }
        }
        loadQuestion();
    }

    /** Starts the exam over from the question at index, with no answers and the whole time. */
    void resetProgress(int index) {
        currentIndex = index;
        // Answers are cleared in the database before the full time restarts.
        realm.executeTransaction(new ClearAnswersTransaction(this));
        startTimer(AppPrefs.getInstance(this).getInitialTimerValue());
    }

    void submitExam() {
        timer.cancel();
        // Time taken is the allowed time minus the time left, for example 180000 − 45000 = 135000
        // ms.
        long timeTaken = AppPrefs.getInstance(this).getInitialTimerValue() - timeLeft;
        realm.executeTransaction(new SetTimeTakenTransaction(this, ExamCountDownTimer.format(timeTaken)));
        // Marking the exam completed makes the next startExam create a new exam instead of
        // reopening this one.
        AppPrefs.getInstance(this).setExamCompleted(true);
        Intent intent = new Intent(this, ResultExamActivity.class);
        intent.putExtra(EXAM_ID, examRecord.getExamId());
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not tick after the screen is gone.
        timer.cancel();
        super.onDestroy();
    }
}

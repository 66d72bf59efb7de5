/*
 * Runs exams end to end through the screens. A new exam starts from the statistics list, and its
 * questions are answered right or wrong through the option views. Submission, review, retake, the
 * three-minute limit and resuming an unfinished exam are then checked against the stored
 * CustomExam records.
 */
package com.velnolio.exams.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.velnolio.exams.domain.CustomExam;
import com.velnolio.exams.prefs.AppPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

public class ExamTest extends AppTest {
    private static ExamActivity newExam() {
        StatisticsActivity statistics = launch(StatisticsActivity.class, null);
        tap(statistics, "Start a new exam");
        return follow(statistics, ExamActivity.class);
    }

    private static void wait(int seconds) {
        // Advances the main looper's clock by the given seconds, running whatever fell due in that
        // time, such as the exam countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Answers the current question, right or wrong, and goes on. */
    private static void answer(ExamActivity exam, boolean right) {
        int answer = exam.currentQuestion.getQuestion().getAnswer();
        // A wrong pick takes the option after the right one, wrapping over four options: a right
        // index of 3 gives 0, and a right index of 1 gives 2.
        exam.options[right ? answer : (answer + 1) % 4].performClick();
        assertEquals(right ? "Correct!" : "Wrong", exam.resultText.getText().toString());
        tap(exam, "Next");
    }

    private static CustomExam exam(int id) {
        return BaseActivity.realm.where(CustomExam.class).equalTo("examId", id).findFirst();
    }

    @Test
    public void examResultReviewAndRetake() {
        ExamActivity exam = newExam();
        wait(5);
        // After 5 seconds, the countdown from three minutes shows 02:5x.
        assertTrue(exam.timerView.getText().toString().matches("02:5\\d"));
        answer(exam, true);
        answer(exam, true);
        answer(exam, false);
        assertEquals(Integer.valueOf((exam.questions.get(2).getQuestion().getAnswer() + 1) % 4), exam.questions.get(2).getAnswer());
        // This Next brings up a dialog whose negative button keeps the exam open, so a question
        // row can then be tapped.
        tap(exam, "Next");
        press(Dialog.BUTTON_NEGATIVE);
        tap(exam, "2. ");
        assertEquals(exam.questions.get(1), exam.currentQuestion);
        tap(exam, "Next");
        tap(exam, "Next");
        // The positive button submits, so the result screen follows; only the 5 waited seconds
        // count as time taken.
        press(Dialog.BUTTON_POSITIVE);

        ResultExamActivity result = follow(exam, ResultExamActivity.class);
        assertTrue(texts(result).contains("2 of 3 right"));
        assertTrue(texts(result).contains("Time taken: 00:05"));
        assertTrue(AppPrefs.getInstance(result).isExamCompleted());

        tap(result, "Review");
        ReviewDetailActivity review = follow(result, ReviewDetailActivity.class);
        assertEquals("Correct!", review.resultText.getText().toString());
        tap(review, "Next");
        // Two Nexts reach the third, wrong answer. A Next on the last question keeps the index at
        // 2, and Previous moves back to 1.
        tap(review, "Next");
        assertEquals("Wrong", review.resultText.getText().toString());
        tap(review, "Next");
        assertEquals(2, review.questionIndex);
        tap(review, "Previous");
        assertEquals(1, review.questionIndex);
        tap(review, "Show Details");
        assertTrue(review.detailsLayout.isShown());
        tap(review, "1. ");
        assertEquals(0, review.questionIndex);

        // The result activity is still live, so its Retake button works after the review; the copy
        // takes id 2.
        tap(result, "Retake");
        assertEquals(2, follow(result, ExamActivity.class).examRecord.getExamId());
        List<String> rows = texts(launch(StatisticsActivity.class, null));
        // The statistics texts list the new-exam row first, then the exams newest first, each with
        // its score and time.
        assertTrue(rows.get(1).startsWith("Start a new exam"));
        assertTrue(rows.get(2).startsWith("Exam 2"));
        assertTrue(rows.get(3).startsWith("Exam 1") && rows.get(3).endsWith("2 of 3 right, time 00:05"));
    }

    @Test
    public void runningOutOfTimeSubmits() {
        ExamActivity exam = newExam();
        answer(exam, true);
        // 181 seconds passes the three-minute limit, so the exam submits itself with one right
        // answer and a time of 03:00.
        wait(181);
        ResultExamActivity result = follow(exam, ResultExamActivity.class);
        assertTrue(texts(result).contains("1 of 3 right"));
        assertEquals("03:00", exam.examRecord.getTimeTaken());
    }

    @Test
    public void unfinishedExamGoesOnOrStartsOver() {
        ExamActivity exam = newExam();
        answer(exam, true);
        wait(30);
        // Leaves the exam without submitting; the next new exam reuses its record and asks about
        // it.
        exam.finish();
        ExamActivity again = newExam();
        assertEquals(exam.examRecord.getExamId(), again.examRecord.getExamId());
        assertTrue(texts(dialogView(dialog())).contains("Unfinished exam"));
        // The positive button starts over: the answers are cleared, the timer is back to 180000
        // milliseconds and the first question shows.
        press(Dialog.BUTTON_POSITIVE);
        assertNull(again.questions.get(0).getAnswer());
        assertEquals(180000, AppPrefs.getInstance(again).getTimerValue());
        assertEquals(again.questions.get(0), again.currentQuestion);
    }

    @Test
    public void retakeTakesTheNextFreeId() {
        // Two submitted exams take ids 1 and 2, so a retake of exam 1 gets id 3. The copy keeps
        // three questions and starts with exam 1's first question, while both originals keep
        // theirs.
        newExam().submitExam();
        newExam().submitExam();
        ResultExamActivity result = launch(ResultExamActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultExamActivity.class).putExtra(ExamActivity.EXAM_ID, 1));
        tap(result, "Retake");
        assertEquals(3, follow(result, ExamActivity.class).examRecord.getExamId());
        assertEquals(3, exam(1).getQuestions().size());
        assertEquals(3, exam(2).getQuestions().size());
        assertEquals(exam(1).getQuestions().get(0).getQuestion(), exam(3).getQuestions().get(0).getQuestion());
    }
}

/*
 * Counts down the exam clock. Each tick pushes the remaining milliseconds into ExamActivity and
 * its timer label, and the exam is submitted when time runs out.
 */
package com.velnolio.exams.activities;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

/**
 * CountDownTimer for the exam
 */
final class ExamCountDownTimer extends CountDownTimer {

    private ExamActivity activity;

    ExamCountDownTimer(ExamActivity activity, long startTime, long interval) {
        // Ticks fire every 1000 ms, matching the whole-second display that format produces.
        super(startTime, 1000);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Time left is zeroed first, so submitExam sees no remaining time.
        activity.setTimeLeft(0);
        activity.submitExam();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.setTimeLeft(millisUntilFinished);
        activity.timerView.setText(format(millisUntilFinished));
    }

    @SuppressLint("DefaultLocale")
    static String format(long millis) {
        // Fractions of a second are dropped and minutes are not capped. For example, 125999 ms
        // gives 125 s, which formats as "02:05", and 3600000 ms gives "60:00".
        int totalSeconds = (int) (millis / 1000);
        int min = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", min, seconds);
    }

}

/*
 * Runnable that scrolls the given ScrollView to its bottom. fullScroll(FOCUS_DOWN) also gives
 * focus to the bottom-most focusable view in the new visible area.
 */
package com.velnolio.exams.activities;

import android.widget.ScrollView;

/**
 * Scroll to bottom runnable
 */
final class ScrollToBottomRunnable implements Runnable {

    private PracticeActivity activity;
    private ScrollView scrollView;

    ScrollToBottomRunnable(PracticeActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

}

/*
 * Shows or hides the exam details panel, using the toggle button's current label as its only
 * state.
 */
package com.velnolio.exams.activities;

import android.view.View;

import com.velnolio.exams.emt.R;

/**
 * Show and hide details click listener
 */
final class ToggleExamDetailsClickListener implements View.OnClickListener {

    private ExamActivity activity;

    ToggleExamDetailsClickListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The label is compared to "Show Details", ignoring case. Any other text, including a
        // show_details string that reads differently, takes the hide branch and resets the label
        // to show_details.
        if (activity.detailsToggle.getText().toString().equalsIgnoreCase("Show Details")) {
            activity.detailsLayout.setVisibility(View.VISIBLE);
            activity.detailsToggle.setText(R.string.hide_details);
        } else {
            activity.detailsLayout.setVisibility(View.GONE);
            activity.detailsToggle.setText(R.string.show_details);
        }
    }
}

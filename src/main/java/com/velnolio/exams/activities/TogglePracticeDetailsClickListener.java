/*
 * Shows or hides the practice details panel, keeping no state of its own beyond the toggle
 * button's label.
 */
package com.velnolio.exams.activities;

import android.view.View;

import com.velnolio.exams.emt.R;

/**
 * Click listener on show details button
 */
final class TogglePracticeDetailsClickListener implements View.OnClickListener {

    private PracticeActivity activity;

    TogglePracticeDetailsClickListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a label equal to "Show Details", ignoring case, opens the panel. If show_details
        // resolves to other text, every click hides the panel and rewrites the same label.
        if (activity.detailsToggle.getText().toString().equalsIgnoreCase("Show Details")) {
            activity.detailsLayout.setVisibility(View.VISIBLE);
            activity.detailsToggle.setText(R.string.hide_details);
        } else {
            activity.detailsLayout.setVisibility(View.GONE);
            activity.detailsToggle.setText(R.string.show_details);
        }
    }

}

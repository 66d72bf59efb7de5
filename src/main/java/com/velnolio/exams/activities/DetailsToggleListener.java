/*
 * Toggles the details panel in ReadActivity, using the button's current label as the only record
 * of whether the panel is shown.
 */
package com.velnolio.exams.activities;

import android.view.View;

import com.velnolio.exams.emt.R;

final class DetailsToggleListener implements View.OnClickListener {
    private ReadActivity activity;

    DetailsToggleListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only a label equal to "Show Details", ignoring case, opens the panel; any other text
        // closes it.
        if (activity.detailsButton.getText().toString().equalsIgnoreCase("Show Details")) {
            activity.detailsLayout.setVisibility(View.VISIBLE);
            activity.detailsButton.setText(R.string.hide_details);
        } else {
            activity.detailsLayout.setVisibility(View.GONE);
            activity.detailsButton.setText(R.string.show_details);
        }
    }
}

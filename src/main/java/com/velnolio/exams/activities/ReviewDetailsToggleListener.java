/*
 * Shows or hides the details panel in ReviewDetailActivity, reading the current state from the
 * button label.
 */
package com.velnolio.exams.activities;

import android.view.View;

import com.velnolio.exams.emt.R;

final class ReviewDetailsToggleListener implements View.OnClickListener {
    private ReviewDetailActivity activity;

    ReviewDetailsToggleListener(ReviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only the label "Show Details", in any letter case, opens the panel; every other label
        // closes it and sets the show_details text.
        if (activity.detailsButton.getText().toString().equalsIgnoreCase("Show Details")) {
            activity.detailsLayout.setVisibility(View.VISIBLE);
            activity.detailsButton.setText(R.string.hide_details);
        } else {
            activity.detailsLayout.setVisibility(View.GONE);
            activity.detailsButton.setText(R.string.show_details);
        }
    }
}

/*
 * Opens PracticeActivity from ReadActivity, carrying the current practiceLevel in the intent under
 * the key "practice_level".
 */
package com.velnolio.exams.activities;

import android.content.Intent;
import android.view.View;

final class PracticeClickListener implements View.OnClickListener {
    private ReadActivity activity;

    PracticeClickListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent practiceIntent = new Intent(activity, PracticeActivity.class);
        practiceIntent.putExtra("practice_level", activity.practiceLevel);
        activity.startActivity(practiceIntent);
    }
}

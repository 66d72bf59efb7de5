/*
 * Opens SettingActivity from MainActivity. The intent is built on the application context but
 * started from the activity, so without NEW_TASK it opens in the current task.
 */
package com.velnolio.exams.activities;

import android.content.Intent;
import android.view.View;

/**
 * Open settings click listener
 */
final class OpenSettingsClickListener implements View.OnClickListener {

    private MainActivity activity;

    OpenSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent settingsIntent = new Intent(activity.getApplicationContext(), SettingActivity.class);
        activity.startActivity(settingsIntent);
    }

}

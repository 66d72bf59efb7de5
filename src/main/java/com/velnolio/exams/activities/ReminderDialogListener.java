/*
 * Runs when OK is pressed in the dialog shown after saving a reminder. It hides the time row and
 * save button and shows the saved time after the reminder_set text.
 */
package com.velnolio.exams.activities;

import android.content.DialogInterface;
import android.view.View;

import com.velnolio.exams.prefs.AppPrefs;
import com.velnolio.exams.emt.R;

final class ReminderDialogListener implements DialogInterface.OnClickListener {
    private SettingActivity activity;

    ReminderDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.timeLayout.setVisibility(View.GONE);
        activity.saveButton.setVisibility(View.GONE);
        // The time read here is already stored, since SettingActivity writes it right after
        // showing the dialog, before the button press can be handled.
        activity.reminderText.setText(activity.getString(R.string.reminder_set) + " " + AppPrefs.getInstance(activity.activity).getTime());
        activity.reminderText.setVisibility(View.VISIBLE);
    }
}

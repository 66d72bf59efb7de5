/*
 * Reacts to the reminder switch in SettingActivity. Turning it on reveals the time row only when
 * no reminder time is saved. Turning it off cancels the alarm, clears the saved flag and time, and
 * resets the reminder views.
 */
package com.velnolio.exams.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.velnolio.exams.prefs.AppPrefs;
import com.velnolio.exams.emt.R;

final class ReminderCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private SettingActivity activity;

    ReminderCheckedListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (TextUtils.isEmpty(AppPrefs.getInstance(activity.activity).getTime())) {
                activity.timeLayout.setVisibility(View.VISIBLE);
                // The save button stays hidden until TimeSetListener records a picked time, so
                // saving runs with a selectedTime.
                activity.saveButton.setVisibility(View.GONE);
            }

        } else {
            activity.cancelReminder();
            AppPrefs.getInstance(activity.activity).setReminderEnabled(false);
            AppPrefs.getInstance(activity.activity).setTime("");
            activity.saveButton.setVisibility(View.GONE);
            activity.timeLayout.setVisibility(View.GONE);
            activity.timeButton.setText(activity.getString(R.string.select_time));
            activity.reminderText.setVisibility(View.GONE);
        }
    }
}

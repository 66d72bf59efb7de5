/*
 * Receives the time chosen in SettingActivity's picker and stores it as a Calendar in
 * selectedTime. It also shows the time on the time button and reveals the save button.
 */
package com.velnolio.exams.activities;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    private SettingActivity activity;

    TimeSetListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The calendar keeps today's date and takes the picked hour and minute, with seconds and
        // milliseconds zeroed. Example: 14:30 is shown as "02:30 PM".
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        activity.saveButton.setVisibility(View.VISIBLE);

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        activity.timeButton.setText(sdf.format(c.getTime()));
        activity.selectedTime = c;
    }
}

/*
 * On each broadcast, posts a notification that opens SplashActivity, unless the reminder setting
 * in AppPrefs is off.
 */
package com.velnolio.exams.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.velnolio.exams.activities.SplashActivity;
import com.velnolio.exams.emt.R;
import com.velnolio.exams.prefs.AppPrefs;

/**
 * Posts the daily reminder, which opens the app, while reminders are enabled.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppPrefs.getInstance(context).isReminderEnabled()) {
            return;
        }
        // Uses the same request code and intent each time, so every broadcast builds the same
        // PendingIntent.
        PendingIntent openApp = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), 0);
        // On Android 8 and later the notification shows only if a channel with this id exists.
        // Auto-cancel removes it once tapped, and it is posted with the fixed id 1, so a new
        // reminder replaces an earlier one.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "emt_reminder_channel")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_message))
                .setContentIntent(openApp)
                .setAutoCancel(true);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, builder.build());
    }
}

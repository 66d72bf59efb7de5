/*
 * Holds the splash screen for two seconds on a background thread, then continues on the main
 * thread. There it registers the reminder notification group and channel on API 26 and later, and
 * starts MainActivity. doInBackground only waits; onPostExecute does all the work that touches the
 * activity.
 */
package com.velnolio.exams.activities;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;

import com.velnolio.exams.utils.Logger;

final class SplashLoadTask extends AsyncTask {
    private SplashActivity activity;

    SplashLoadTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return runSplashDelay();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Notification channels exist only from API 26. Registering the same channel id again on
        // later launches does not create a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannelGroup(new NotificationChannelGroup("Test Master", "Reminder Notifications"));
            NotificationChannel mChannel = new NotificationChannel("emt_reminder_channel", "Reminder Channel", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // The pattern alternates pause and vibration lengths in milliseconds, starting with a
            // 100 ms pause.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);
        }

        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Returns "SUCCESS" whether or not the sleep is interrupted; an interruption is only logged.
     */
    private static String runSplashDelay() {
        try {
            Thread.sleep(2000);
        } catch (Exception e) {
            Logger.log(SplashActivity.TAG, "Error fetching sku", e);
        }
        return "SUCCESS";
    }
}

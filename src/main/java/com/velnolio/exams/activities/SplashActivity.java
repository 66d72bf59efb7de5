package com.velnolio.exams.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.velnolio.exams.RequestCodes;
import com.velnolio.exams.prefs.AppPrefs;
import com.velnolio.exams.emt.R;
import com.velnolio.exams.utils.AlarmReceiver;

import java.util.Calendar;

/**
 * On the first launch schedules the daily alarm and marks the app as launched. It then opens either
 * the network check screen or SplashLoadTask.
 */
public class SplashActivity extends BaseActivity {
    static final String TAG = SplashActivity.class.getSimpleName();
    private SplashLoadTask loadTask;
    private SplashActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;

        setFullScreen(true);

        // First trigger is tomorrow at 21:00:00.000 local time. Example: opened on the 4th at
        // 10:00, it first fires on the 5th at 21:00, then every 24h.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Intent alarmIntent = new Intent(getBaseContext(), AlarmReceiver.class);
        // RequestCodes.ALARM identifies this alarm, the one that the settings screen replaces with
        // the user's time or cancels. Only the first launch sets it, so later launches keep those.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, RequestCodes.ALARM, alarmIntent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        if(!AppPrefs.getInstance(this).isAppLaunched()) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
            AppPrefs.getInstance(this).setAppLaunched(true);
        }

        // When offline, the load task never starts, so MainActivity is not opened from here.
        if(!isNetworkAvailable(getBaseContext())) {
            Intent networkCheckIntent = new Intent(this, NetworkCheckActivity.class);
            startActivity(networkCheckIntent);
            return;
        }

        loadTask = new SplashLoadTask(this);
        loadTask.execute();
    }

}

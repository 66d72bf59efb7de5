/*
 * Drives a cold start under native graphics and then checks what the first launch leaves behind.
 * Those are the topic list, the launched flag, the reminder notification channel and a repeating
 * daily alarm whose first trigger falls at 21:00 local time.
 */
package com.velnolio.exams.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.velnolio.exams.prefs.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * The app's start (README): launches SplashActivity as the launcher does, lets the splash finish,
 * follows the screen it opens, prints that screen's texts and saves it as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits at most 50 rounds of 100 ms, about 5 s, for the splash to queue its next activity.
        // peekNextStartedActivity leaves the intent queued, so follow can still take it.
        for (int i = 0; i < 50 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        Activity screen = follow(splash, MainActivity.class);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
        View root = screen.getWindow().getDecorView();
        // The decor view must already have a size, because Bitmap.createBitmap throws for a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory has to exist, or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("Airway", "Cardiac")));
        assertTrue(AppPrefs.getInstance(splash).isAppLaunched());
        assertTrue(((NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("emt_reminder_channel") != null);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) splash.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
    }
}

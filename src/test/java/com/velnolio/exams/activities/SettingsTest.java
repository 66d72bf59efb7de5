/*
 * Robolectric tests of SettingActivity and the daily reminder. The first test checks the intent
 * each settings row starts, the toast for a store link nothing can handle, and closing the About
 * dialog. The second follows the reminder from the 9 PM default through switching off, picking
 * 07:30 and saving, checking the screen and the alarm after each splash launch. The third sends
 * AlarmReceiver's broadcast directly and expects a notification only while the reminder is
 * enabled.
 */
package com.velnolio.exams.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velnolio.exams.prefs.AppPrefs;
import com.velnolio.exams.utils.AlarmReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

public class SettingsTest extends AppTest {
    @Test
    public void settingsActionsAndAbout() {
        SettingActivity settings = launch(SettingActivity.class, null);
        assertTrue(texts(settings).contains("Version 1.0"));
        tap(settings, "Share");
        // The started intent carries the share intent under EXTRA_INTENT, as one made by
        // Intent.createChooser does; the feedback row below is read the same way.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.velnolio.exams.emt"));
        tap(settings, "Contact us");
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
        tap(settings, "Feedback");
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());

        // With activity checking on, Robolectric throws ActivityNotFoundException when no activity
        // can handle a started intent. So Rate us takes its failure path, and the toast is
        // expected.
        shadowOf(settings.getApplication()).checkActivities(true);
        tap(settings, "Rate us");
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());

        tap(settings, "About this app");
        Dialog about = dialog();
        assertTrue(about.isShowing());
        tap(dialogView(about), "Close");
        assertFalse(about.isShowing());
    }

    @Test
    public void reminderIsSetForThePickedTimeAndSwitchedOff() {
        // The splash is launched before settings because the expected 09:00 PM text and 21:00
        // alarm are what a splash launch sets up.
        launch(SplashActivity.class, null);
        SettingActivity settings = launch(SettingActivity.class, null);
        assertTrue(texts(settings).contains("Reminder set 09:00 PM"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
        assertEquals("21:00", time(alarms.getNextScheduledAlarm()));

        tap(settings, "Daily reminder");
        // Switching off hides the reminder text and clears the stored flag. Switching back on
        // shows the time row while Save stays hidden; the test taps Save only after picking a
        // time.
        assertEquals(View.GONE, settings.reminderText.getVisibility());
        assertFalse(AppPrefs.getInstance(settings).isReminderEnabled());
        tap(settings, "Daily reminder");
        assertEquals(View.VISIBLE, settings.timeLayout.getVisibility());
        assertEquals(View.GONE, settings.saveButton.getVisibility());

        tap(settings, "Select time");
        TimePickerDialog picker = (TimePickerDialog) dialog();
        // The time is confirmed through the picker's own positive button, as a user would, and the
        // label then reads in 12-hour form.
        picker.updateTime(7, 30);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("07:30 AM", settings.timeButton.getText().toString());
        tap(settings, "Save");
        launch(SplashActivity.class, null);
        // Exactly one alarm after the next splash launch: the 07:30 alarm takes the place of the
        // 21:00 one rather than joining it.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals("07:30", time(alarm));
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        press(Dialog.BUTTON_POSITIVE);
        assertTrue(texts(settings).contains("Reminder set 07:30 AM"));

        tap(settings, "Daily reminder");
        launch(SplashActivity.class, null);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    /**
     * Formats the trigger instant as 24-hour HH:mm in the JVM's default time zone, so 9 PM gives
     * 21:00 while the screen shows 09:00 PM.
     */
    private static String time(ShadowAlarmManager.ScheduledAlarm alarm) {
        return new SimpleDateFormat("HH:mm").format(alarm.getTriggerAtMs());
    }

    @Test
    public void reminderNotificationOnlyWhileEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        idle();
        Notification reminder = notifications.getAllNotifications().get(0);
        assertEquals("emt_reminder_channel", reminder.getChannelId());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());

        // cancelAll clears the first notification, so the empty check after the second broadcast
        // sees only what that broadcast posted.
        manager.cancelAll();
        AppPrefs.getInstance(app).setReminderEnabled(false);
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        idle();
        assertTrue(notifications.getAllNotifications().isEmpty());
    }
}

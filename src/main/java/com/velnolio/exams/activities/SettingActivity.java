/*
 * Runs the settings screen: share, contact, rating and feedback actions, an about text, the app
 * version and a daily reminder. The reminder flow spans several classes. The switch's
 * ReminderCheckedListener reveals the time row. The time button opens a picker whose
 * TimeSetListener fills selectedTime and shows the save button. Saving replaces the alarm and
 * stores the time, and ReminderDialogListener then updates the label. Those listeners read and
 * change the package-private view fields and selectedTime, and use the activity field as their
 * AppPrefs context.
 */
package com.velnolio.exams.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.velnolio.exams.RequestCodes;
import com.velnolio.exams.emt.R;
import com.velnolio.exams.prefs.AppPrefs;
import com.velnolio.exams.utils.AlarmReceiver;
import com.velnolio.exams.utils.RalewayBoldTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private RalewayBoldTextView shareButton, contactUsButton, rateUsButton, feedbackButton;
    RelativeLayout timeLayout;
    TextView reminderText;
    private TextView versionText, aboutText;
    private SwitchCompat reminderSwitch;
    Button timeButton, saveButton;
    private TimePickerDialog timePickerDialog;
    /**
     * Built in the field initialiser with this activity; it is first used when the picker opens.
     */
    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimeSetListener(this);
    /**
     * Set only by TimeSetListener. The save case reads it, which is why the save button stays
     * hidden until a time is picked.
     */
    Calendar selectedTime;
    /**
     * Refers to this activity after onCreate; the listeners use it as the context for AppPrefs.
     */
    Activity activity;
    private boolean reminderEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        setupToolbar();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.setting);
        }

        activity = this;

        shareButton = findViewById(R.id.share);
        contactUsButton = findViewById(R.id.contact_us);
        rateUsButton = findViewById(R.id.rate_us);
        feedbackButton = findViewById(R.id.feedback);

        timeLayout = findViewById(R.id.time_layout);
        reminderText = findViewById(R.id.tv_reminder);
        versionText = findViewById(R.id.tv_version);
        timeButton = findViewById(R.id.btn_time);
        saveButton = findViewById(R.id.btn_save);
        reminderSwitch = findViewById(R.id.switch_reminder);

        aboutText = findViewById(R.id.tv_about_app);
        aboutText.setOnClickListener(new AboutClickListener(this));
        // Linkify turns web addresses, email addresses and phone numbers in the about text into
        // clickable links.
        Linkify.addLinks(aboutText, Linkify.ALL);

        versionText.setText(getString(R.string.version) + " " + getAppVersion());

        shareButton.setOnClickListener(this);
        contactUsButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);

        timeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        saveButton.setVisibility(View.GONE);

        // The listener is attached before setChecked below, so that call runs
        // ReminderCheckedListener whenever it changes the switch state.
        reminderSwitch.setOnCheckedChangeListener(new ReminderCheckedListener(this));

        reminderEnabled = AppPrefs.getInstance(activity).isReminderEnabled();
        // The switch starts on only when the flag is set and a time is saved; the time row starts
        // hidden either way.
        if (reminderEnabled && !TextUtils.isEmpty(AppPrefs.getInstance(activity).getTime())) {
            reminderSwitch.setChecked(true);
            timeLayout.setVisibility(View.GONE);
            reminderText.setText(getString(R.string.reminder_set) + " " + AppPrefs.getInstance(activity).getTime());
        } else {
            reminderSwitch.setChecked(false);
            timeLayout.setVisibility(View.GONE);
            reminderText.setVisibility(View.GONE);
        }
    }

    /**
     * Returns versionName from the package manager, or an empty string when the package lookup
     * fails.
     */
    private String getAppVersion() {
        String version = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share: {
                String appPackageName = getApplicationContext().getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // share_message is filled with the app name and the package name, in that order.
                sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.share_message),
                        getString(R.string.app_name), appPackageName));
                startActivity(Intent.createChooser(sendIntent, "Share"));
                break;
            }
            case R.id.contact_us: {
                String url = "https://exams.example/wp/contact-us/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
            }
            case R.id.feedback: {
                // SENDTO with a mailto data URI limits the chooser to apps that handle email; the
                // subject is the app name.
                Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                intent.setData(Uri.parse("mailto: support@exams.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

                startActivity(Intent.createChooser(intent, "Send Feedback"));
                break;
            }
            case R.id.rate_us: {
                // The market scheme asks a store app to open this package's page. When no app
                // handles it, the exception is caught and a toast is shown instead.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.btn_time: {
                Calendar now = Calendar.getInstance();
                // The picker starts at the current hour and minute; false selects the 12-hour
                // view.
                timePickerDialog = new TimePickerDialog(this, timeSetListener, now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE), false);
                timePickerDialog.show();
                break;
            }
            case R.id.btn_save: {
                // Any alarm with the same request code is removed first, so one daily reminder
                // remains scheduled.
                cancelReminder();
                Intent myIntent = new Intent(getBaseContext(), AlarmReceiver.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, RequestCodes.ALARM, myIntent, 0);

                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                // The first trigger is selectedTime, which is today's date at the picked time;
                // after that the alarm repeats every INTERVAL_DAY.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, selectedTime.getTimeInMillis(),
                        AlarmManager.INTERVAL_DAY, pendingIntent);
                startService(myIntent);

                // Example: a selected 21:05 is stored as "09:05 PM".
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
                String reminderMessage = getString(R.string.reminder_set);

                // The dialog cannot be dismissed by back or outside taps, so it closes through its
                // OK button and ReminderDialogListener.
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.success_title))
                        .setMessage(reminderMessage)
                        .setPositiveButton(R.string.okay, new ReminderDialogListener(this))
                        .setCancelable(false)
                        .show();

                String time = sdf.format(selectedTime.getTime());
                AppPrefs.getInstance(activity).setTime(time);
                AppPrefs.getInstance(activity).setReminderEnabled(true);
            }
        }
    }

    /**
     * Cancels the alarm set by saving or at first launch. An intent to AlarmReceiver with
     * RequestCodes.ALARM and no flags matches that PendingIntent, which AlarmManager.cancel needs.
     */
    final void cancelReminder() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent alarmIntent = new Intent(getApplicationContext(), AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), RequestCodes.ALARM, alarmIntent, 0);
        alarmManager.cancel(pendingIntent);
    }
}

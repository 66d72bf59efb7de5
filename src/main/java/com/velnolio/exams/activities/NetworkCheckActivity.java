package com.velnolio.exams.activities;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.velnolio.exams.emt.R;

/**
 * Shown when the app starts offline: tells so, and its button closes the app.
 */
public class NetworkCheckActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new AlertDialog.Builder(this)
                .setTitle(R.string.no_network_title)
                .setMessage(R.string.no_network_message)
                .setPositiveButton(R.string.exit, new ExitAppClickListener(this))
                .setCancelable(false)
                .show();
    }
}

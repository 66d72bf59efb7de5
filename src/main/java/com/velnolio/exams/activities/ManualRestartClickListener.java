/*
 * Dialog button that restarts nothing. It only shows a long toast with the manual_restart_required
 * text, so the user has to restart the app themselves.
 */
package com.velnolio.exams.activities;

import android.content.DialogInterface;
import android.widget.Toast;

import com.velnolio.exams.emt.R;

/**
 * Manual restart click listener, just shows a message
 */
final class ManualRestartClickListener implements DialogInterface.OnClickListener {

    private BaseActivity activity;

    ManualRestartClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseActivity.showToast(activity, activity.getString(R.string.manual_restart_required), Toast.LENGTH_LONG);
    }

}

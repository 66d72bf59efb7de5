/*
 * Dialog button that quits the whole app: finishAffinity closes this activity and those beneath it
 * in the same task, and then System.exit ends the process.
 */
package com.velnolio.exams.activities;

import android.content.DialogInterface;

/**
 * Exit app click listener
 */
final class ExitAppClickListener implements DialogInterface.OnClickListener {

    private NetworkCheckActivity activity;

    ExitAppClickListener(NetworkCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
        System.exit(0);
    }

}

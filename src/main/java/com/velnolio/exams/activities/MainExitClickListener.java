/*
 * Dialog button that closes only MainActivity with finish. Unlike the network-check exit handler,
 * it neither clears other activities nor ends the process.
 */
package com.velnolio.exams.activities;

import android.content.DialogInterface;

/**
 * Exit app click listener
 */
final class MainExitClickListener implements DialogInterface.OnClickListener {

    private MainActivity activity;

    MainExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}

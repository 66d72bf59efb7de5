/*
 * Dialog button that relaunches the app. It shows a thanks toast, waits two seconds, starts the
 * package's launch activity, then finishes the current activity.
 */
package com.velnolio.exams.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.velnolio.exams.emt.R;
import com.crashlytics.android.Crashlytics;

/**
 * Restart click listener, this actually restarts the app
 */
final class RestartAppClickListener implements DialogInterface.OnClickListener {

    private BaseActivity activity;

    RestartAppClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseActivity.showToast(activity, activity.getString(R.string.thanks_note), Toast.LENGTH_LONG);
        try {
            // Blocks the calling thread for 2000 ms. An exception here or below skips the rest of
            // the relaunch and is only logged to Crashlytics.
            Thread.sleep(2000);
            Intent mStartActivity = activity.getBaseContext()
                    .getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
            // With no launch intent the relaunch is skipped, but the current activity still
            // finishes.
            if (mStartActivity != null) {
                // CLEAR_TOP with NEW_TASK brings up the launch activity with the activities above
                // it removed. NO_HISTORY keeps it off the back stack once the user leaves it.
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                activity.startActivity(mStartActivity);
            }
            activity.finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}

/*
 * Forwards each click on the view it is registered on to SettingActivity.showAbout, using the
 * activity passed at construction.
 */
package com.velnolio.exams.activities;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {
    private SettingActivity activity;

    AboutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showAbout();
    }
}

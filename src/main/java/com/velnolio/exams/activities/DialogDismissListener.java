/*
 * Closes the AlertDialog passed at construction whenever the view it is registered on is clicked.
 */
package com.velnolio.exams.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class DialogDismissListener implements View.OnClickListener {
    private BaseActivity activity;
    private AlertDialog dialog;

    DialogDismissListener(BaseActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Shows a non-cancelable alert with an optional icon, a title, a message and up to three buttons,
 * and reports positive and negative presses to a DialogCallback. configure() must run before the
 * fragment is shown, because onCreateDialog builds from the stored fields and the handlers call
 * the listener without a null check. The instance is retained across configuration changes so
 * those fields and the listener survive rotation, and onDestroyView keeps the retained dialog from
 * being dismissed when its view is torn down.
 */
package com.velnolio.exams.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public final class ConfirmDialogFragment extends DialogFragment implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener
{
    private int iconResId;
    private String title;
    private String message;
    private String positiveText;
    private String neutralText;
    private String negativeText;

    private DialogCallback listener;

    /**
     * Stores what onCreateDialog and the click and cancel handlers read; a null listener makes
     * onCreate dismiss the fragment at once.
     */
    public final void configure(int iconResId, String title, String message, String positiveText, String neutralText, String negativeText, DialogCallback listener)
    {
        this.iconResId = iconResId;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.neutralText = neutralText;
        this.negativeText = negativeText;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // This makes sure that dialog has retained its content, on screen orientation changes.
        setRetainInstance(true);
        // Restored after the process was killed: configure() never ran on this instance, so there
        // is nothing to show and nobody to tell, and the dialog closes.
        if(listener == null) dismiss();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Back presses and touches outside then can't close the dialog, so the user has to choose
        // a button.
        setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Zero is never a valid resource id, so it stands for no icon.
        if(iconResId != 0) builder.setIcon(iconResId);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, this);
        // A null or empty label leaves that button hidden.
        builder.setNeutralButton(neutralText, this);
        builder.setNegativeButton(negativeText, this);
        builder.setOnCancelListener(this);

        return builder.create();
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        // listener comes only from configure(); without it the dialog closed in onCreate.
        listener.onCancelled();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // A neutral press matches no case, so the callback hears nothing of it, though the dialog
        // still closes after the click.
        switch(which)
        {
            case DialogInterface.BUTTON_POSITIVE:
                listener.onPositiveClick();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                listener.onNegativeClick();
                break;
        }
    }

    @Override
    public final void onDestroyView()
    {
        Dialog dialog = getDialog();
        if(dialog != null && getRetainInstance())
        {
            // Without this, the dismiss message would fire as the view is destroyed on rotation
            // and close the dialog the retained fragment still owns.
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }
}

/*
 * Receives a confirm dialog's outcome: a cancel, or a positive or negative button press.
 */
package com.velnolio.exams.dialogs;

public interface DialogCallback
{
    void onCancelled();
    void onPositiveClick();
    void onNegativeClick();
}

/*
 * Robolectric tests of the premium upgrade in MainActivity and of ConfirmDialogFragment. In the
 * upgrade test, BillingClient's reportPurchase hook plays the store. Before it, the upgrade button
 * only shows a toast and the user stays unpaid. After it, premium is stored, the button and ad are
 * hidden and a restart prompt appears; each answer gives its own toast, and the positive one also
 * finishes the activity. The dialog test checks which buttons reach DialogCallback and that the
 * dialog is not restored after recreation.
 */
package com.velnolio.exams.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.velnolio.exams.dialogs.ConfirmDialogFragment;
import com.velnolio.exams.dialogs.DialogCallback;
import com.velnolio.exams.emt.R;
import com.velnolio.exams.prefs.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class UpgradeTest extends AppTest {
    @Test
    public void upgradeStaysUnpaidUntilAPurchaseIsReported() {
        MainActivity main = launch(MainActivity.class, null);
        assertTrue(AppPrefs.getInstance(main).getSkuDetails().contains("premium_upgrade"));
        main.findViewById(R.id.iap_view).performClick();
        // The BillingClient here answers every launchBillingFlow with BILLING_UNAVAILABLE, so
        // tapping the upgrade shows the unavailable toast and nothing is bought.
        assertEquals(main.getString(R.string.purchase_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPrefs.getInstance(main).isPremiumUser());

        main.billingClient.reportPurchase("premium_upgrade");
        idle();
        assertTrue(AppPrefs.getInstance(main).isPremiumUser());
        assertFalse(main.findViewById(R.id.iap_view).isShown());
        assertEquals(View.GONE, main.adView.getVisibility());
        assertTrue(texts(dialogView(dialog())).contains("Restart the app to use premium."));
        press(Dialog.BUTTON_NEGATIVE);
        assertEquals(main.getString(R.string.manual_restart_required), ShadowToast.getTextOfLatestToast());

        MainActivity restarted = launch(MainActivity.class, null);
        // The new MainActivity hides the upgrade button before any purchase is reported to its own
        // billing client, so premium comes from the stored state.
        assertFalse(restarted.findViewById(R.id.iap_view).isShown());
        restarted.billingClient.reportPurchase("premium_upgrade");
        press(Dialog.BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.thanks_note), ShadowToast.getTextOfLatestToast());
        assertTrue(restarted.isFinishing());
    }

    @Test
    public void confirmDialogReportsEachChoiceAndCannotBeCancelled() {
        MainActivity main = launch(MainActivity.class, null);
        List<String> heard = new ArrayList<>();
        DialogCallback callback = new DialogCallback() {
            @Override
            public void onCancelled() {
                heard.add("cancelled");
            }

            @Override
            public void onPositiveClick() {
                heard.add("positive");
            }

            @Override
            public void onNegativeClick() {
                heard.add("negative");
            }
        };
        // 0 marks a cancel: the Dialog button constants are all negative, so 0 cannot clash with a
        // real button.
        for (int button : new int[] {Dialog.BUTTON_POSITIVE, Dialog.BUTTON_NEUTRAL, Dialog.BUTTON_NEGATIVE, 0}) {
            ConfirmDialogFragment confirm = new ConfirmDialogFragment();
            confirm.configure(0, "Delete", "Delete this exam?", "Yes", "Maybe", "No", callback);
            confirm.show(main.getSupportFragmentManager(), "confirm");
            idle();
            assertFalse(confirm.isCancelable());
            assertTrue(texts(dialogView(confirm.getDialog())).contains("Delete this exam?"));
            if (button == 0) {
                confirm.getDialog().cancel();
            } else {
                ((AlertDialog) confirm.getDialog()).getButton(button).performClick();
            }
            idle();
        }
        // The neutral "Maybe" button adds no entry, and calling cancel() still reaches onCancelled
        // even though the fragment is not cancelable.
        assertEquals(List.of("positive", "negative", "cancelled"), heard);

        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        ConfirmDialogFragment confirm = new ConfirmDialogFragment();
        confirm.configure(0, "Delete", "Delete this exam?", "Yes", null, "No", callback);
        confirm.show(shown.get().getSupportFragmentManager(), "confirm");
        idle();
        Bundle state = new Bundle();
        // The activity saves its state with the dialog showing and is then destroyed. A new one
        // built from that state must find no fragment under the "confirm" tag, so the dialog is
        // not brought back.
        shown.saveInstanceState(state).pause().stop().destroy();
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        idle();
        assertNull(restored.getSupportFragmentManager().findFragmentByTag("confirm"));
    }
}

/*
 * Shared base for the Robolectric activity tests. Before each test it clears the AppPrefs
 * singleton. Its helpers launch activities, follow the intent an activity started, run pending
 * main-looper work, read visible texts, tap views by their text and drive the latest dialog. Each
 * helper that acts idles the main looper afterwards, so assertions see the effects of posted work.
 */
package com.velnolio.exams.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnolio.exams.prefs.AppPrefs;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts each test with a new app: fresh preferences and, through GlobalApplication, a fresh store. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void forgetPrefs() throws Exception {
        // Clearing the static instance by reflection makes the next AppPrefs.getInstance build new
        // preferences, so settings don't leak between tests.
        Field instance = AppPrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume before the looper is idled.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Launches the activity that the given one started last, checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with both class names in the message if the started activity is of another class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown in the view tree, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE is skipped along with all its children. Empty texts are left
        // out, and the order is depth-first, parent before children.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Taps the shown view whose text starts with the given text. */
    static void tap(View root, String text) {
        // Buttons and row labels are both TextViews, so either can be tapped. The first visible
        // match in depth-first order wins, e.g. "Level 1" also matches "Level 1 (completed)".
        View view = find(root, text);
        if (view == null) throw new AssertionError("No view shows " + text + " in " + texts(root));
        view.performClick();
        idle();
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        // The instanceof test in the loop condition stops at leaf views, which have no children to
        // search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The background colour of an option. */
    static int color(TextView option) {
        // Throws ClassCastException unless the option's background is a plain ColorDrawable.
        return ((ColorDrawable) option.getBackground()).getColor();
    }

    static Dialog dialog() {
        // Robolectric's record of the most recently shown dialog, which press and the dialog text
        // checks read.
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the latest dialog. */
    static void press(int button) {
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(button).performClick();
        idle();
    }

    static View dialogView(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }
}

/*
 * Checks start-up. With no active network, the splash screen leads to NetworkCheckActivity, whose
 * dialog button ends the process and finishes the screen. MainActivity shows topics on its Read
 * and Practice tabs and asks before exiting on Back.
 */
package com.velnolio.exams.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.velnolio.exams.emt.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;

public class LaunchTest extends AppTest {
    @Test
    public void offlineSplashOpensNetworkCheckWhoseButtonClosesTheApp() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NetworkCheckActivity check = follow(splash, NetworkCheckActivity.class);
        Dialog dialog = dialog();
        assertTrue(texts(dialogView(dialog)).contains("No internet connection"));

        // System.exit would end the test JVM, so this manager turns an exit into a
        // SecurityException carrying the status. checkPermission is left empty so every other
        // check passes, including removing the manager in finally.
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        };
        System.setSecurityManager(noExit);
        try {
            press(Dialog.BUTTON_POSITIVE);
            // Reached only if pressing returned normally; an AssertionError is not caught by the
            // SecurityException clause below.
            throw new AssertionError("The exit button did not end the process");
        } catch (SecurityException expected) {
            // Status 0 shows that the button calls System.exit(0).
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(check.isFinishing());
    }

    @Test
    public void mainListsTopicsOnBothTabsAndBackAsksToExit() {
        MainActivity main = launch(MainActivity.class, null);
        List<String> read = texts(main);
        assertTrue(read.containsAll(Arrays.asList("Pick a topic to study.", "Airway", "Cardiac")));
        assertTrue(read.contains(main.getString(R.string.upgrade)));
        // The Read tab shows the upgrade text while the ad view stays GONE.
        assertEquals(View.GONE, main.adView.getVisibility());

        tap(main, "Practice");
        assertTrue(main.findViewById(R.id.tab_practice).isSelected());
        assertTrue(texts(main).containsAll(Arrays.asList("Pick a topic to study.", main.getString(R.string.upgrade), "Airway", "Cardiac")));

        // The exit dialog's negative button keeps the activity open, and the positive one finishes
        // it.
        main.onBackPressed();
        assertTrue(texts(dialogView(dialog())).contains("Do you want to exit?"));
        press(Dialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        press(Dialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }
}

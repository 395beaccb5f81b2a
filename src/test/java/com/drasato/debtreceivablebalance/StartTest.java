/*
 * Tests launch and unlock. With no lock stored, SplashActivity starts MainActivity after its
 * delay; with the lock stored by lockWithPin, it starts SecurityActivity. MainActivity's bottom
 * navigation swaps the fragment in fl_main and needs two back presses to leave. SecurityActivity
 * checks digits typed on its keypad against the stored PIN. lockWithPin must run before the
 * activity under test is built.
 */
package com.drasato.debtreceivablebalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ui.dialog.AccountFragment;
import app.ui.dialog.CalendarFragment;
import app.ui.dialog.DebtFragment;
import app.ui.dialog.ReceivableFragment;
import database.DatabaseHelper;

/** Launch, the main screen and the PIN lock. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The application context, which the activities share, so the preferences and database written
     * here are the ones they read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private String nextScreenAfterSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Six seconds of looper time run the splash's delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The splash finishes itself once it has started the next screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    /** The security entry is pro-only, so the lock is set up as a pro user would have it. */
    private void lockWithPin(String pin) {
        // commit writes synchronously, so the proTanggalBayar value is in place before any
        // activity reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("proTanggalBayar", "2999-01-01").commit();
        new DatabaseHelper(context).getWritableDatabase().execSQL(
                "INSERT INTO security VALUES (1, ?, '', 'active')", new Object[]{pin});
    }

    @Test
    public void splashOpensMainWithoutLock() {
        assertEquals(MainActivity.class.getName(), nextScreenAfterSplash());
    }

    @Test
    public void splashOpensLockWhenActive() {
        lockWithPin("1234");
        assertEquals(SecurityActivity.class.getName(), nextScreenAfterSplash());
    }

    @Test
    public void navigationShowsEachTabAndBackTwiceLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bnv_main);
        int[] items = {R.id.mi_debt, R.id.mi_receivable, R.id.mi_account, R.id.mi_home};
        Class<?>[] shown = {DebtFragment.class, ReceivableFragment.class, AccountFragment.class, CalendarFragment.class};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
            assertEquals(shown[i], f.getClass());
        }
        // The first back press only shows a toast and keeps the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.once_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The second press starts an intent with CATEGORY_HOME and finishes the activity.
        assertEquals(Intent.CATEGORY_HOME, shadowOf(main).getNextStartedActivity().getCategories().iterator().next());
        assertTrue(main.isFinishing());
    }

    private void press(SecurityActivity lock, String keys) {
        for (char k : keys.toCharArray()) {
            // Each key maps to the view id "btn_" plus that character; for example, '3' maps to
            // btn_3.
            int id = lock.getResources().getIdentifier("btn_" + k, "id", lock.getPackageName());
            lock.findViewById(id).performClick();
        }
    }

    @Test
    public void pinLock() {
        lockWithPin("3690");
        SecurityActivity lock = Robolectric.buildActivity(SecurityActivity.class).setup().get();

        // The entry is checked as soon as the fourth digit arrives. A wrong PIN empties the entry,
        // shows a toast and starts nothing.
        press(lock, "3691");
        assertEquals("", lock.enteredPin);
        assertEquals(lock.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lock).getNextStartedActivity());

        press(lock, "12");
        // btn_clear empties a partial entry.
        lock.findViewById(R.id.btn_clear).performClick();
        assertEquals("", lock.enteredPin);

        press(lock, "3690");
        // The right PIN shows the progress layout and starts MainActivity.
        assertEquals(View.VISIBLE, lock.progressLayout.getVisibility());
        assertEquals(MainActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }
}

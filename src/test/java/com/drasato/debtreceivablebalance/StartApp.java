/*
 * Captures the app's screens. It builds SplashActivity, lets its timer elapse, follows the intent
 * it starts to MainActivity, then selects each bottom-navigation tab. After each step it writes
 * the window's pixels as a PNG. Native graphics and a fixed 360x640 dp xhdpi screen, which is
 * 720x1280 pixels at xhdpi's factor of 2, make the rendering real and repeatable. write turns a
 * PixelCopy into a file and fails the test if the copy or the encoding fails.
 */
package com.drasato.debtreceivablebalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app in its host as the launcher does: SplashActivity, its timer run out, MainActivity,
 * then each tab of the bottom navigation; writes a PNG of each screen into target/screens/.
 * mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time lets the first frame draw before the capture.
        idle(1);
        write(splash, "1-SplashActivity");
        // Six more seconds let the splash's delayed task run; the assertion below shows it started
        // MainActivity within that time.
        idle(6);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(1);
        write(main, "2-Home");
        BottomNavigationView nav = main.findViewById(R.id.bnv_main);
        int[] items = {R.id.mi_debt, R.id.mi_receivable, R.id.mi_account};
        String[] names = {"3-Debt", "4-Receivable", "5-Account"};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            idle(1);
            write(main, names[i]);
        }
    }

    private static void idle(int seconds) {
        // idleFor moves the looper clock forward and runs every delayed task that becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void write(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Starts at -1, which is not PixelCopy.SUCCESS, so the check fails if the callback never
        // ran.
        int[] result = {-1};
        PixelCopy.request(activity.getWindow(), bitmap, r -> result[0] = r, new Handler(Looper.getMainLooper()));
        // The result arrives through a main-looper handler, so it is delivered only when the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PixelCopy.SUCCESS, result[0]);
        File out = new File("target/screens", name + ".png");
        // Creates target/screens, relative to the working directory, if it does not exist yet.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("screen " + out);
    }
}

/*
 * Counts down on the splash screen when a security row exists, then moves on. Users who are not
 * ad-free see the intro ad through the application's ad manager, and its callback picks the next
 * screen. Ad-free users go straight to the lock screen for status "active", or to the main screen
 * otherwise.
 */
package com.drasato.debtreceivablebalance;

import android.content.Intent;
import android.os.CountDownTimer;

import com.drasato.debtreceivablebalance.utils.IntroAdmob;

import helpers.AdHelper;

public final class SplashActiveTimer extends CountDownTimer {

    public SplashActiveTimer(SplashActivity splashActivity, String status) {
        // Five seconds in total with one-second ticks. onTick is empty, so only onFinish has any
        // effect.
        super(5000L, 1000L);
        this.splashActivity=splashActivity;
        this.status=status;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        boolean isProUser =
                AdHelper.isAdFree(this.splashActivity.getApplicationContext());
        if (!isProUser) {
            // Show the intro ad first; the callback opens the next screen
            IntroAdmob app =
                    (IntroAdmob) this.splashActivity.getApplication();
            SplashActiveAdCallback callback =
                    new SplashActiveAdCallback(this);
            app.adManager.showAd(this.splashActivity, callback);
        } else {
            Intent intent;
            if (this.status.equals("active")) {
                intent = new Intent(
                        this.splashActivity.getApplicationContext(),
                        SecurityActivity.class);
            } else {
                intent = new Intent(
                        this.splashActivity.getApplicationContext(),
                        MainActivity.class);
            }
            this.splashActivity.startActivity(intent);
            this.splashActivity.finish();
        }
    }

    public final SplashActivity splashActivity;

    public final String status;
}

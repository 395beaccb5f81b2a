/*
 * Counts down the splash when no security row exists. Users who are not ad-free then go through
 * the intro ad, whose callback opens the main screen; ad-free users go straight there.
 */
package com.drasato.debtreceivablebalance;

import android.content.Intent;
import android.os.CountDownTimer;

import com.drasato.debtreceivablebalance.utils.IntroAdmob;

import helpers.AdHelper;

public final class SplashMainTimer extends CountDownTimer {

    public SplashMainTimer(SplashActivity splashActivity) {
        // The same five-second wait with one-second ticks as SplashActiveTimer; onTick does
        // nothing.
        super(5000L, 1000L);
        this.splashActivity=splashActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        boolean isProUser =
                AdHelper.isAdFree(this.splashActivity.getApplicationContext());
        if (!isProUser) {
            // Show the intro ad first; the callback opens the main screen
            IntroAdmob app =
                    (IntroAdmob) this.splashActivity.getApplication();
            SplashMainAdCallback callback =
                    new SplashMainAdCallback(this);
            app.adManager.showAd(this.splashActivity, callback);
        } else {
            this.splashActivity.startActivity(new Intent(
                this.splashActivity.getApplicationContext(), MainActivity.class));
            // Finishing removes the splash from the back stack, so Back from the main screen does
            // not return to it.
            this.splashActivity.finish();
        }
    }

    public final SplashActivity splashActivity;

}

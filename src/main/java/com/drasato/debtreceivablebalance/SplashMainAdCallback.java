/*
 * Runs after the intro ad when no security row exists. It opens the main screen and finishes the
 * splash, reaching the activity through the timer it was built with.
 */
package com.drasato.debtreceivablebalance;

import android.content.Intent;

import com.drasato.debtreceivablebalance.utils.IntroAdmob;

public final class SplashMainAdCallback implements IntroAdmob.OnShowCompleteListener {

    public SplashMainAdCallback(
            SplashMainTimer splashMainTimer
    ) {
        this.splashMainTimer = splashMainTimer;
    }

    @Override
    public final void onComplete() {
        splashMainTimer.splashActivity.startActivity(new Intent(splashMainTimer.splashActivity.getApplicationContext(),MainActivity.class));
        splashMainTimer.splashActivity.finish();
    }

    public final SplashMainTimer splashMainTimer;

}

/*
 * Runs after the intro ad when a security row exists. It opens the lock screen if the timer's
 * status is "active" and the main screen otherwise, then finishes the splash.
 */
package com.drasato.debtreceivablebalance;

import android.content.Intent;

import com.drasato.debtreceivablebalance.utils.IntroAdmob;

public final class SplashActiveAdCallback implements IntroAdmob.OnShowCompleteListener {

    public SplashActiveAdCallback(
            SplashActiveTimer splashActiveTimer
    ) {
        this.splashActiveTimer = splashActiveTimer;
    }

    @Override
    public final void onComplete() {
        if(splashActiveTimer.status.equals("active")){
            splashActiveTimer.splashActivity.startActivity(new Intent(splashActiveTimer.splashActivity.getApplicationContext(),SecurityActivity.class));
        } else {
            splashActiveTimer.splashActivity.startActivity(new Intent(splashActiveTimer.splashActivity.getApplicationContext(),MainActivity.class));
        }
        splashActiveTimer.splashActivity.finish();
    }

    /**
     * Gives access to both the splash activity and the status string; it is set once in the
     * constructor.
     */
    public final SplashActiveTimer splashActiveTimer;

}

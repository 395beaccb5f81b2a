/*
 * Gives MobileAds.initialize in IntroAdmob.onCreate a listener that does nothing, so no step waits
 * for initialization to finish.
 */
package com.drasato.debtreceivablebalance.utils;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class EmptyAdCallback implements OnInitializationCompleteListener {

    public EmptyAdCallback() {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }

}

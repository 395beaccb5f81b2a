package com.drasato.debtreceivablebalance;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Callback passed to the ads start call in SignInActivity; onInitializationComplete() does nothing.
 */
public final class SignInAdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}

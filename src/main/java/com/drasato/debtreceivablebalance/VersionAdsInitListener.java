package com.drasato.debtreceivablebalance;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Callback passed to the ads start call in VersionActivity; onInitializationComplete() does nothing.
 */
public final class VersionAdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}

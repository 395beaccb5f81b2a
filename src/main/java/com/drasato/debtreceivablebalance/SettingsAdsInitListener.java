package com.drasato.debtreceivablebalance;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Callback passed to the ads start call in SettingsActivity; onInitializationComplete() does nothing.
 */
public final class SettingsAdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}

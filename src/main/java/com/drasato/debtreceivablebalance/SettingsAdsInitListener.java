package com.drasato.debtreceivablebalance;

import c3.c_2;

/**
 * Callback passed to the ads start call in SettingsActivity; a() does nothing.
 */
public final class SettingsAdsInitListener implements c_2 {
    @Override
    public final void a() {

    }
}

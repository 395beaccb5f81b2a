package com.drasato.debtreceivablebalance;

import c3.c_2;

/**
 * Callback passed to the ads start call in VersionActivity; a() does nothing.
 */
public final class VersionAdsInitListener implements c_2 {
    @Override
    public final void a() {

    }
}

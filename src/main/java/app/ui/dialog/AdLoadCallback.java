package app.ui.dialog;

import android.util.Log;

import h3.a_2;
import h3.b_2;
import w2.k_2;

/**
 * Stores a loaded ad on debtFragment.interstitialAd. A failed load clears it, so SaveDebtListener
 * skips showing an ad.
 */
public final class AdLoadCallback extends b_2 {
    public final DebtFragment debtFragment;

    public AdLoadCallback(DebtFragment debtFragment) {
        this.debtFragment = debtFragment;
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        a_2 ad = (a_2) loadedAd;
        debtFragment.interstitialAd = ad;
        Log.i("ERROR", "onAdLoaded");
    }

    @Override
    public final void onAdFailedToLoad(k_2 error) {
        Log.d("ERROR", error.toString());
        debtFragment.interstitialAd = null;
    }
}

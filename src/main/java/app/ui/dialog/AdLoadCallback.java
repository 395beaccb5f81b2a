/*
 * Receives the result of an interstitial ad load and stores it on the DebtFragment.
 * SaveDebtListener reads that field to decide whether to show an ad after a save.
 */
package app.ui.dialog;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final DebtFragment debtFragment;

    public AdLoadCallback(DebtFragment debtFragment) {
        this.debtFragment = debtFragment;
    }

    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        debtFragment.interstitialAd = loadedAd;
        Log.i("ERROR", "onAdLoaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("ERROR", error.toString());
        // Clearing the field on failure makes the save path skip the ad instead of showing an
        // older one.
        debtFragment.interstitialAd = null;
    }
}

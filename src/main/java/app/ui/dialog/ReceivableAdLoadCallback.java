/*
 * Receives the result of an interstitial ad load for ReceivableFragment and keeps the fragment's
 * ad field in step with that result.
 */
package app.ui.dialog;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The receivable twin of AdLoadCallback: stores a loaded ad on fragment.interstitialAd, and a
 * failed load clears it, so the receivable listeners skip showing an ad.
 */
public final class ReceivableAdLoadCallback extends InterstitialAdLoadCallback {
    public final ReceivableFragment fragment;

    public ReceivableAdLoadCallback(ReceivableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // After this, the fragment's listeners find a non-null ad and may show it.
        fragment.interstitialAd = interstitialAd;
        Log.i("ERROR", "onAdLoaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ERROR", loadAdError.toString());
        // Clearing the field makes the null checks in the listeners skip the ad.
        fragment.interstitialAd = null;
    }
}

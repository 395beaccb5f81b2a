/*
 * Receives the result of an interstitial load and writes it into the PersonAdapter given at
 * construction, so that adapter's field holds whatever the latest callback delivered: the ad on
 * success, null on failure.
 */
package app.debt.ui;

import android.util.Log;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores the load result on a PersonAdapter's interstitialAd field.
 */
public final class PersonInterstitialCallback extends InterstitialAdLoadCallback {
    public final PersonAdapter owner;

    public PersonInterstitialCallback(PersonAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Both outcomes log under the tag "ERROR"; only the failure line carries details from the
        // SDK.
        Log.d("ERROR", loadAdError.toString());
        // With the field null, a later show attempt finds nothing to show.
        this.owner.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.owner.interstitialAd = interstitialAd;
        Log.i("ERROR", "onAdLoaded");
    }
}

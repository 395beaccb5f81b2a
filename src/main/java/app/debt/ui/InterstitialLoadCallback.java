/*
 * Receives the interstitial ad load result for a CategoryListAdapter: on success it stores the ad
 * in the adapter's interstitialAd field, on failure it logs the error and clears that field, so
 * the delete and save listeners find either a loaded ad or null.
 */
package app.debt.ui;

import android.util.Log;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final CategoryListAdapter owner;

    public InterstitialLoadCallback(CategoryListAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ERROR", loadAdError.toString());
        this.owner.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.owner.interstitialAd = interstitialAd;
        Log.i("ERROR", "onAdLoaded");
    }
}

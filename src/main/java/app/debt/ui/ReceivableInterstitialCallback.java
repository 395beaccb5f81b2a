package app.debt.ui;

import android.util.Log;

/**
 * Stores the load result on a PersonAdapter's interstitialAd field.
 */
public final class ReceivableInterstitialCallback extends h3.b_2 {
    public final PersonAdapter owner;

    public ReceivableInterstitialCallback(PersonAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public final void onAdFailedToLoad(w2.k_2 loadAdError) {
        Log.d("ERROR", loadAdError.toString());
        // With the field null, a later show attempt finds nothing to show.
        this.owner.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object interstitialAd) {
        this.owner.interstitialAd = (h3.a_2) interstitialAd;
        Log.i("ERROR", "onAdLoaded");
    }
}

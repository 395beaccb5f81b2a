package app.debt.ui;

import android.util.Log;

/**
 * Stores the load result on the owning adapter, where the save and delete handlers look for it.
 */
public final class InterstitialLoadCallback extends h3.b_2 {
    public final PersonListAdapter owner;

    public InterstitialLoadCallback(PersonListAdapter ownerObject) {
        this.owner = ownerObject;
    }

    @Override
    public final void onAdFailedToLoad(w2.k_2 loadAdError) {
        Log.d("ERROR", loadAdError.toString());
        // With the field null, the save and delete handlers skip the ad and only log.
        this.owner.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object interstitialAd) {
        this.owner.interstitialAd = (h3.a_2) interstitialAd;
        Log.i("ERROR", "onAdLoaded");
    }
}

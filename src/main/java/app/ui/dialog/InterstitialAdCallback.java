package app.ui.dialog;

import android.util.Log;

import h3.a_2;
import h3.b_2;
import w2.k_2;

/**
 * Keeps the fragment's interstitialAd current, so that saving shows an ad only after one has
 * loaded.
 */
public final class InterstitialAdCallback extends b_2 {
    public final CalendarFragment fragment;

    @Override
    public void onAdLoaded(Object interstitialAd) {
        // The stored ad is what the save listener checks for null before showing.
        fragment.interstitialAd = (a_2) interstitialAd;
        Log.i("ERROR", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(k_2 loadAdError) {
        Log.d("ERROR", loadAdError.toString());
        // Cleared on failure so that no earlier ad is shown.
        fragment.interstitialAd = null;
    }

    public InterstitialAdCallback(CalendarFragment fragment) {
        super();

        this.fragment = fragment;
    }
}

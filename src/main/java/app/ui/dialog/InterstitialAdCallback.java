/*
 * Records the result of an interstitial ad load on the CalendarFragment. A loaded ad is stored in
 * interstitialAd, and a failure logs the error and sets the field to null, so any reader must
 * check for null before showing it.
 */
package app.ui.dialog;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public final CalendarFragment fragment;

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        fragment.interstitialAd = interstitialAd;
        Log.i("ERROR", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ERROR", loadAdError.toString());
        fragment.interstitialAd = null;
    }

    public InterstitialAdCallback(CalendarFragment fragment) {
        super();

        this.fragment = fragment;
    }
}

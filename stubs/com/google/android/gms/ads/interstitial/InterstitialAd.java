// Stand-in for Google Mobile Ads (play-services-ads, not served): a full-screen interstitial ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public abstract class InterstitialAd {
    /** No ad is ever filled: the load ends in onAdFailedToLoad, so no instance is ever handed out. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        // Fails before load returns; the real SDK reports results later.
        loadCallback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
    }

    public abstract void show(Activity activity);
}

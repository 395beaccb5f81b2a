// Stand-in for Google Mobile Ads (play-services-ads, not served): the SDK entry point.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** The error domain of every ad error this SDK reports. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {}

    /** Nothing to start here (no ad network, no adapters): initialization completes at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Runs the listener inside this call; the real SDK calls it later.
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() {});
        }
    }
}

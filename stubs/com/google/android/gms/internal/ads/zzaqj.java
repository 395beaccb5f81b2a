// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): the click-signals (GASS) client, named by app.ads.DispatchRunnable.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class zzaqj {
    private final String afmaVersion;
    private final boolean isTest;

    private zzaqj(String afmaVersion, boolean isTest) {
        this.afmaVersion = afmaVersion;
        this.isTest = isTest;
    }

    /** The client for this SDK version. */
    public static zzaqj zza(String afmaVersion, Context context, boolean isTest, Object config) {
        return new zzaqj(afmaVersion, isTest);
    }

    /** Starts collecting click signals; with no signals service here, it only logs. */
    public void zzp() {
        Log.d("Ads", "Click signals not collected (no signals service), version " + afmaVersion
                + (isTest ? ", test" : ""));
    }
}

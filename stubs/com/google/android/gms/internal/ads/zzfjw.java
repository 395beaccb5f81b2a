// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): a timing logger, implemented by app.ads.RecaptchaCallWrapper.
package com.google.android.gms.internal.ads;

public interface zzfjw {
    /** Logs how long event i took since the start time j. */
    void zza(int i, long j);

    /** The same, with a detail text. */
    void zzb(int i, long j, String str);
}

// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): a timing logger, implemented by app.ads.RecaptchaCallWrapper.
package com.google.android.gms.internal.ads;

public interface zzfjw {
    /** Logs how long the event took since startMillis. */
    void zza(int event, long startMillis);

    /** The same, with a detail text. */
    void zzb(int event, long startMillis, String detail);
}

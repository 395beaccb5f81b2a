// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): a snapshot of a settings-fetch session, named by app.ads.SettingsResponseHandler.
package com.google.android.gms.internal.ads;

public final class zzffj {
    /** Whether the fetch succeeded. */
    public final boolean zza;

    public zzffj(boolean success) {
        this.zza = success;
    }
}

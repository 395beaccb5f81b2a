// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): a settings-fetch session, named by app.ads.SettingsResponseHandler.
package com.google.android.gms.internal.ads;

public final class zzfff {
    private boolean success;

    /** Marks the outcome of the fetch. */
    public void zzf(boolean success) {
        this.success = success;
    }

    /** A snapshot of the session. */
    public zzffj zzl() {
        return new zzffj(success);
    }
}

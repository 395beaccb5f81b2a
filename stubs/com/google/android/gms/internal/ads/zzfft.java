// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): the listener told of a finished settings-fetch session, named by app.ads.SettingsResponseHandler.
package com.google.android.gms.internal.ads;

public interface zzfft {
    void zzb(zzffj session);
}

// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): an async function (one step of a future chain), implemented by app.ads.SettingsResponseHandler.
package com.google.android.gms.internal.ads;

public interface zzfuy {
    zzfwb zza(Object input) throws Exception;
}

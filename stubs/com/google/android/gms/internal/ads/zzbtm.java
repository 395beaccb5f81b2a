// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): the click-url settings of an ad (on/off and the url templates), named by app.ads.ClickUrlHandler.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class zzbtm {
    /** Whether click urls are sent. */
    public final boolean zza;
    /** The click-url templates. */
    public final List zzb;

    public zzbtm(boolean enabled, List clickUrls) {
        this.zza = enabled;
        this.zzb = clickUrls;
    }
}

// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): the listener of an ad manager, named by app.ads.wrapper.AdManagerWrapper.
package com.google.android.gms.internal.ads;

public interface zzbjn {
}

// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): a signal store, named by app.ads.SignalBundle.
package com.google.android.gms.internal.ads;

public final class zzccz {
}

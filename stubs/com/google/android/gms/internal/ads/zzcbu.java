// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): the default signal source, named by app.ads.SignalBundle.
package com.google.android.gms.internal.ads;

public final class zzcbu implements zzcbj {
}

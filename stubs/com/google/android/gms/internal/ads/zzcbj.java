// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): a signal source, named by app.ads.SignalBundle.
package com.google.android.gms.internal.ads;

public interface zzcbj {
}

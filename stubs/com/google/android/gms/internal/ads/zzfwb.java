// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): a listenable future, named by app.ads.SettingsResponseHandler.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface zzfwb<V> extends Future<V> {
}

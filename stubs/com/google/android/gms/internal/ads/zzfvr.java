// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): future helpers, named by app.ads.SettingsResponseHandler.
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

public final class zzfvr {
    private zzfvr() {}

    /** A future already done with the value. */
    public static <V> zzfwb<V> zzh(final V value) {
        return new zzfwb<V>() {
            @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }
            @Override public boolean isCancelled() { return false; }
            @Override public boolean isDone() { return true; }
            @Override public V get() { return value; }
            @Override public V get(long timeout, TimeUnit unit) { return value; }
        };
    }
}

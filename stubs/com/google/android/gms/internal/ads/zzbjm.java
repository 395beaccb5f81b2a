// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): an ad manager, named by app.ads.wrapper.AdManagerWrapper.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbjm {
    private final Context context;
    private final zzbjn listener;

    public zzbjm(Context context, zzbjn listener) {
        this.context = context;
        this.listener = listener;
    }
}

/*
 * Builds one zzbjm from a context and a zzbjn listener at construction and exposes it through a
 * final public field.
 */
package app.ads.wrapper;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbjm;
import com.google.android.gms.internal.ads.zzbjn;

public final class AdManagerWrapper {

    public final zzbjm adManager;

    public AdManagerWrapper(Context context, zzbjn listener) {
        adManager = new zzbjm(context, listener);
    }
}

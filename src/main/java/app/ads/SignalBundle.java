/*
 * Pairs a zzccz store with a zzcbj source; create() builds both with no-argument constructors.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzcbj;
import com.google.android.gms.internal.ads.zzcbu;
import com.google.android.gms.internal.ads.zzccz;

public final class SignalBundle {
    public final zzccz signalStore;
    public final zzcbj signalSource;
    /**
     * The constructor takes a zzcbu and stores it in the wider zzcbj field.
     */
    public SignalBundle(zzccz signalStore, zzcbu signalSource) {
        this.signalStore = signalStore;
        this.signalSource = signalSource;
    }

    public static SignalBundle create() {
        return new SignalBundle(new zzccz(), new zzcbu());
    }
}

// Stand-in for play-services-appset (not added: the project holds its internals zzf/zzg/zzm/zzo in com.google.android.gms.internal.appset, which its AAR would duplicate): the binder stub of IAppSetIdCallback (zzf), extended by zzo.
package com.google.android.gms.internal.appset;

import android.os.Binder;
import android.os.IBinder;

public abstract class zze extends Binder implements zzf {
    @Override
    public IBinder asBinder() {
        return this;
    }
}

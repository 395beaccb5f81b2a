/*
 * Wraps an IBinder under the IAppSetService descriptor and has one call, zzc, which passes an
 * AppSetIdRequestParams and then a zzf callback into a Parcel and hands it to zzb with the code 1.
 */
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdRequestParams;

public final class zzg extends zza {
    public zzg(IBinder binder) {
        super(binder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void zzc(AppSetIdRequestParams request, zzf callback) throws RemoteException {
        Parcel data = this.zza();
        zzc.zzb(data, request);
        zzc.zzc(data, callback);
        this.zzb(1, data);
    }
}

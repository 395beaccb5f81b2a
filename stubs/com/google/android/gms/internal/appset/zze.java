// Stand-in for play-services-appset (not added: the first commit holds its internals zzf/zzg/zzm/zzo in com.google.android.gms.internal.appset, which its AAR would duplicate): the binder stub of IAppSetIdCallback (zzf), extended by zzo.
package com.google.android.gms.internal.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.appset.AppSetInfoParcel;
import com.google.android.gms.common.api.Status;

public abstract class zze extends Binder implements zzf {
    private static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetIdCallback";

    protected zze() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Call 1 carries the status and the app set info, each behind a presence flag. */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        Status status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
        AppSetInfoParcel info = data.readInt() != 0 ? AppSetInfoParcel.CREATOR.createFromParcel(data) : null;
        zzb(status, info);
        return true;
    }
}

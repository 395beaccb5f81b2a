// Stand-in for play-services-appset (not added: the project holds its internals zzf/zzg/zzm/zzo in com.google.android.gms.internal.appset, which its AAR would duplicate): parcel helpers, named by zzg.
package com.google.android.gms.internal.appset;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzc {
    private zzc() {}

    /** Writes a nullable parcelable as a presence flag and its contents. */
    public static void zzb(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }

    /** Writes the binder of a callback interface. */
    public static void zzc(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}

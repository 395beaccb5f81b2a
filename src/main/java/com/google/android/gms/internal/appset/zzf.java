/*
 * Binder interface (IInterface) with one callback, zzb, that receives a Status and an
 * AppSetInfoParcel.
 */
package com.google.android.gms.internal.appset;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.appset.AppSetInfoParcel;

public interface zzf extends IInterface {
    void zzb(Status status, AppSetInfoParcel info);
}

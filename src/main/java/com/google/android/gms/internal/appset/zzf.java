package com.google.android.gms.internal.appset;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import r3.e_2;

/**
 * Result callback. zzo accepts a null info alongside the Status.
 */
public interface zzf extends IInterface {
    void zzb(Status status, e_2 info);
}

/*
 * RemoteCall for one app set ID request. accept casts the client to zzd and the source to
 * TaskCompletionSource, then calls zzc on its service with params built from two nulls and a zzo
 * that will complete that task.
 */
package com.google.android.gms.internal.appset;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.appset.AppSetIdRequestParams;

public final class zzm implements RemoteCall {
    public final zzp zza;

    public zzm(zzp zza) {
        this.zza = zza;
    }

    @Override
    public final void accept(Object client, Object source) throws RemoteException {
        zzp appSetClient = this.zza;
        zzd gmsClient = (zzd) client;
        TaskCompletionSource completion = (TaskCompletionSource) source;
        ((zzg) gmsClient.getService()).zzc(new AppSetIdRequestParams(null, null), new zzo(appSetClient, completion));
    }
}

package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import r3.c_2;

public final class zzm implements RemoteCall {
    public final zzp zza;

    public zzm(zzp zza) {
        this.zza = zza;
    }

    @Override
    public final void accept(Object client, Object source) {
        zzp appSetClient = this.zza;
        zzd gmsClient = (zzd) client;
        TaskCompletionSource completion = (TaskCompletionSource) source;
        ((zzg) gmsClient.getService()).zzc(new c_2(null, null), new zzo(appSetClient, completion));
    }
}

package com.google.android.gms.internal.appset;

import androidx.lifecycle.e0_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import r3.b_2;
import r3.e_2;

final class zzo extends zze {
    final TaskCompletionSource zza;

    /**
     * Only the task is kept; client is not stored.
     */
    public zzo(zzp client, TaskCompletionSource source) {
        this.zza = source;
    }

    @Override
    public final void zzb(Status status, e_2 info) {
        // A null info is passed on as null instead of a b_2.
        e0_2.h(status, info != null ? new b_2(info.a, info.b) : null, this.zza);
    }
}

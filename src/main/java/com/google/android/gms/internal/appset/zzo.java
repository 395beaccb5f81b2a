/*
 * Completes a TaskCompletionSource when the app set reply arrives, through
 * TaskUtil.setResultOrApiException, turning the parcel's appSetId and scope into an AppSetIdInfo.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.AppSetInfoParcel;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzo extends zze {
    /**
     * The task given to the constructor, completed by zzb.
     */
    final TaskCompletionSource zza;

    public zzo(zzp client, TaskCompletionSource source) {
        this.zza = source;
    }

    @Override
    public final void zzb(Status status, AppSetInfoParcel info) {
        // A null info is passed on as null instead of an AppSetIdInfo.
        TaskUtil.setResultOrApiException(status, info != null ? new AppSetIdInfo(info.appSetId, info.scope) : null, this.zza);
    }
}

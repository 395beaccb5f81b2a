// Stand-in for play-services-appset (not added: the project holds its internals zzf/zzg/zzm/zzo in com.google.android.gms.internal.appset, which its AAR would duplicate): the client bound to IAppSetService, named by zzm.
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class zzd extends BaseGmsClient<IInterface> {
    public zzd(Context context, Looper looper, BaseConnectionCallbacks connectionCallbacks,
               BaseOnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 300, connectionCallbacks, connectionFailedListener, null);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return binder == null ? null : new zzg(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }
}

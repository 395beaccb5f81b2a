// Stand-in for play-services-appset (not added: the project holds its internals zzf/zzg/zzm/zzo in com.google.android.gms.internal.appset, which its AAR would duplicate): the answer IAppSetService sends back.
package com.google.android.gms.appset;

public final class AppSetInfoParcel {
    public final String appSetId;
    public final int scope;

    public AppSetInfoParcel(String appSetId, int scope) {
        this.appSetId = appSetId;
        this.scope = scope;
    }
}

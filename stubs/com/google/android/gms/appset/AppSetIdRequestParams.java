// Stand-in for play-services-appset (not added: the project holds its internals zzf/zzg/zzm/zzo in com.google.android.gms.internal.appset, which its AAR would duplicate): the request sent to IAppSetService.
package com.google.android.gms.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AppSetIdRequestParams implements Parcelable {
    private final String version;
    private final String clientAppPackageName;

    public AppSetIdRequestParams(String version, String clientAppPackageName) {
        this.version = version;
        this.clientAppPackageName = clientAppPackageName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, version, false);
        SafeParcelWriter.writeString(dest, 2, clientAppPackageName, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

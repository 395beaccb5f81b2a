// Stand-in for play-services-appset (not added: the project holds its internals zzf/zzg/zzm/zzo in com.google.android.gms.internal.appset, which its AAR would duplicate): its app set ID client, named by zzm and zzo.
package com.google.android.gms.internal.appset;

public final class zzp {
}

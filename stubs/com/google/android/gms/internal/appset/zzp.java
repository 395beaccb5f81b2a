// Stand-in for a play-services-appset internal (not served): the app set ID client that zzm and zzo serve.
package com.google.android.gms.internal.appset;

public final class zzp {
}

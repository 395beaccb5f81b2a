// Stand-in for play-services-base (served, but left out: its GoogleSignInAccount and GoogleSignInOptions have only hidden constructors, which app/auth/parcel calls, and no public twin): RemoteCall.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

/** A call made on a connected client A, completing the task source R. */
public interface RemoteCall<A, R> {
    void accept(A client, R source) throws RemoteException;
}

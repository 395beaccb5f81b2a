// Stand-in for play-services-base's RemoteCall (play-services-base is left out: its GoogleSignInAccount/GoogleSignInOptions have only hidden constructors, which the app.auth.parcel fragments call).
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

/** A call made on a connected client A, completing the task source R. */
public interface RemoteCall<A, R> {
    void accept(A client, R source) throws RemoteException;
}

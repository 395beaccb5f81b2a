/*
 * Abstract BaseGmsClient base that passes its context, looper, service id and both callbacks
 * unchanged to the superclass, leaving subclasses to supply the service details BaseGmsClient
 * requires.
 */
package d3;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class UnnamedGmsClient extends BaseGmsClient {
    public UnnamedGmsClient(Context context, Looper looper, int serviceId, BaseGmsClient.BaseConnectionCallbacks connectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener, String clientName) {
        // Always passes null as the client name; the clientName argument is not used.
        super(context, looper, serviceId, connectionCallbacks, connectionFailedListener, null);
    }
}

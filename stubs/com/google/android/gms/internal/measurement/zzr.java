// Stand-in for a Google Analytics for Firebase internal (play-services-measurement, not served): a log sink, implemented by app.ads.RecaptchaCallWrapper.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzr {
    /** Logs the message with its args at the level (1 verbose .. 5 warning); dirty and removed pick the service or monitored channel. */
    void zza(int level, String message, List args, boolean dirty, boolean removed);
}

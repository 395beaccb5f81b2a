/*
 * Holds four values set once in the constructor and never reassigned, with VersionInfo and
 * EventLogger as the helper types they use. The three EventLogger methods differ only in what they
 * add to the Android log: zzc writes a warning with the exception's stack trace, zzd a debug line
 * with the elapsed time, and zze the time followed by a detail string.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

/**
 * What DispatchRunnable needs to start click-signal collection: the SDK version, a context, the
 * signals config and a logger of timings and failures.
 */
public final class ClickSignalsLoader {
    public final VersionInfo versionInfo;
    public final Context context;
    /**
     * Typed as Object, so none of the config's own fields or methods can be reached from here
     * without a cast.
     */
    public final Object config;
    public final EventLogger eventLogger;

    public ClickSignalsLoader(VersionInfo versionInfo, Context context, Object config, EventLogger eventLogger) {
        this.versionInfo = versionInfo;
        this.context = context;
        this.config = config;
        this.eventLogger = eventLogger;
    }

    public static final class VersionInfo {
        /** The SDK version string. */
        public final String zza;

        public VersionInfo(String version) {
            this.zza = version;
        }
    }

    /** Logs event codes with the time they took. */
    public static final class EventLogger {
        public void zzc(int event, long millis, Exception e) {
            Log.w("ClickSignals", "Event " + event + " failed after " + millis + " ms", e);
        }

        public void zzd(int event, long millis) {
            Log.d("ClickSignals", "Event " + event + " took " + millis + " ms");
        }

        public void zze(int event, long millis, String detail) {
            Log.d("ClickSignals", "Event " + event + " took " + millis + " ms: " + detail);
        }
    }
}

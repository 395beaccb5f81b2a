/*
 * Gives one LogChannel per level and source. The three warning channels share a priority and the
 * FA tag, as do the three error channels, so their lines look alike in the log.
 */
package measurement;

import android.util.Log;

/**
 * The measurement logger's channels, one per level and source.
 */
public final class MeasurementLogger {
    public final LogChannel verboseLog = new LogChannel(Log.VERBOSE);
    public final LogChannel debugLog = new LogChannel(Log.DEBUG);
    public final LogChannel infoLog = new LogChannel(Log.INFO);
    public final LogChannel warningLog = new LogChannel(Log.WARN);
    public final LogChannel serviceWarningLog = new LogChannel(Log.WARN);
    public final LogChannel monitoredWarningLog = new LogChannel(Log.WARN);
    public final LogChannel errorLog = new LogChannel(Log.ERROR);
    public final LogChannel serviceErrorLog = new LogChannel(Log.ERROR);
    public final LogChannel monitoredErrorLog = new LogChannel(Log.ERROR);
}

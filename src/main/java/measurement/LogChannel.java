/*
 * Writes every message under the tag FA at the channel's fixed priority; the argument variants
 * append their values after a colon, separated by commas.
 */
package measurement;

import android.util.Log;

/**
 * One log level of the measurement logger; a message is followed by its arguments.
 */
public final class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    /**
     * The argument comes first in the call but is printed last: logWithArg(5, "count") logs
     * "count: 5", and a null prints as null.
     */
    public void logWithArg(Object arg, String message) {
        log(message + ": " + arg);
    }

    public void logWithTwoArgs(Object arg1, String message, Object arg2) {
        log(message + ": " + arg1 + ", " + arg2);
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        log(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}

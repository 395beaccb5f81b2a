/*
 * Pairs the core with its logger. requireInitialized turns a null logger into an
 * IllegalStateException, so a component used too early fails at once.
 */
package measurement;

/**
 * The measurement core and its logger.
 */
public final class MeasurementCore {
    public final MeasurementLogger logger;

    public MeasurementCore(MeasurementLogger logger) {
        this.logger = logger;
    }

    /** A component used before it is created is a programming error. */
    public static void requireInitialized(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

/*
 * Holds a reference to the MeasurementCore it works with and does nothing else.
 */
package measurement;

/**
 * A measurement component with access to the core.
 */
public final class MeasurementComponent {
    public final MeasurementCore core;

    public MeasurementComponent(MeasurementCore core) {
        this.core = core;
    }
}

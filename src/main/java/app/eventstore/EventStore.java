/*
 * Declares Function, a single-method step that maps one Object to another.
 */
package app.eventstore;

/**
 * The event store's query steps.
 */
public interface EventStore {
    /** One step applied to a query result. */
    interface Function {
        Object apply(Object input);
    }
}

package app.components;

/**
 * Gives the components registered for a type.
 */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}

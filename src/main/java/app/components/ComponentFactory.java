package app.components;

/**
 * Builds a component from the components it depends on.
 */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}

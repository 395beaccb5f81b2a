/*
 * Generic supplier whose get returns an instance of T each time it is called.
 */
package providers;

/**
 * Provides instances of T.
 */
public interface Provider<T> {
    T get();
}

/*
 * Single-method interface that callers implement to be told when their work ends.
 */
package app.callbacks;

/**
 * A callback with one step to run once some work has finished.
 */
public interface SimpleCallback {
    void onFinished();
}

/*
 * Wraps a no-argument Callback in a final field so it can be passed along and invoked later.
 */
package measurement;

/**
 * Holds a callback that DispatchRunnable invokes.
 */
public final class CallbackHolder {
    public final Callback callback;

    public CallbackHolder(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void invoke();
    }
}

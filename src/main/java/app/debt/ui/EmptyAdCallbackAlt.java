package app.debt.ui;

// No-op callback handed to the ad SDK initialization.
public final class EmptyAdCallbackAlt implements c3.c_2 {
    /**
     * The body is empty, so calling it does nothing.
     */
    @Override
    public final void a() {
    }
}

package app.debt.ui;

// No-op callback handed to the ad SDK initialization.
public final class EmptyAdCallback implements c3.c_2 {
    /**
     * The body is empty, so invoking this callback has no effect.
     */
    @Override
    public final void a() {
    }
}

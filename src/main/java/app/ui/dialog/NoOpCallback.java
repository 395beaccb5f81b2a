package app.ui.dialog;

import c3.c_2;

/**
 * Implements c_2 with an empty a(), so calling it has no effect.
 */
public final class NoOpCallback implements c_2 {
    @Override
    public final void a() {
    }
}

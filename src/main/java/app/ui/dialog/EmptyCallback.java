/*
 * A SimpleCallback whose onFinished returns at once and does nothing.
 */
package app.ui.dialog;

import app.callbacks.SimpleCallback;

public final class EmptyCallback implements SimpleCallback {
    public EmptyCallback() {
    }

    @Override
    public void onFinished() {
    }
}

/*
 * Click listener that holds one Dialog from construction; the clicked view is ignored, so it fits
 * any button.
 */
package app.debt.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses only the dialog passed in, on any click.
 */
public final class DismissPersonClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissPersonClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

/*
 * Closes a single dialog on click. That dialog is fixed at construction, so each instance serves
 * exactly one dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses the dialog passed to it.
 */
public final class SeeAllEditDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public SeeAllEditDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

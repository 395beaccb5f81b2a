/*
 * Dismisses one Dialog, fixed at construction, whichever view the listener is attached to.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was built with. The tapped view is ignored.
 */
public final class SortDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public SortDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

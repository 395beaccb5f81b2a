package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was built with when the view is clicked.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

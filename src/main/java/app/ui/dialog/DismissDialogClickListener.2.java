package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the given dialog on any click; the clicked view is ignored.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Click listener that dismisses the dialog given at construction each time the view carrying it is
 * clicked.
 */
package app.debt.ui;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

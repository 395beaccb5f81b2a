/*
 * Can be attached to any view, since onClick ignores its argument; the dialog is fixed at
 * construction and cannot be swapped.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes whatever dialog it was built with; holds no other state.
 */
public final class AddDebtDismissListener implements View.OnClickListener{
    public final Dialog dialog;

    public AddDebtDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View e) {
        this.dialog.dismiss();
    }
}

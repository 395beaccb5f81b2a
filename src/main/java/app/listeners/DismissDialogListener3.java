package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes whatever dialog it was built with; holds no other state.
 */
public final class DismissDialogListener3 implements View.OnClickListener{
    public final Dialog dialog;

    public DismissDialogListener3(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View e) {
        this.dialog.dismiss();
    }
}

package app.listeners;

import android.app.Dialog;
import android.view.View;

/** @noinspection ClassCanBeRecord*/
public final class DialogDismissListener2 implements View.OnClickListener {
    private final Dialog dialog;
    public DialogDismissListener2(Dialog dialog) {
        this.dialog = dialog;
    }
    /**
     * Only dismisses the dialog given at construction.
     */
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}

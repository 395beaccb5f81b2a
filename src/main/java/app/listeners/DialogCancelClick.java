/*
 * Dismisses the dialog it was given when the attached view, such as a cancel button, is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClick implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelClick(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}

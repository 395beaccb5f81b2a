/*
 * Dismisses the dialog passed to its constructor on any click and does nothing else; the person
 * sort dialog uses it for its back button.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/** @noinspection ClassCanBeRecord*/
public final class DialogCloseListener implements View.OnClickListener {
    private final Dialog dialog;
    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}

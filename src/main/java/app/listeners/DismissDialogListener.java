package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * {@link View.OnClickListener} used for dismissing a {@link Dialog} instance.
 *
 * <p>
 * This listener closes the given {@link Dialog} when the associated view is clicked.
 * </p>
 *
 * @see Dialog
 */
public final class DismissDialogListener implements View.OnClickListener {

    /**
     * The dialog is held by reference, so one instance can serve several buttons of the same
     * dialog.
     */
    public final Dialog dialog;

    public DismissDialogListener(Dialog passed_dialog){dialog=passed_dialog;}
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

/*
 * Closes the month picker dialog it was given whenever the bound back button is clicked.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog whenever the bound view is clicked.
 */
public final class MonthPickerDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public MonthPickerDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

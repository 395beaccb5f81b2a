/*
 * Holds one Dialog in a private final field, so nothing outside can swap it; the view passed to
 * onClick is ignored.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/** @noinspection ClassCanBeRecord*/
public final class DebtSortDismissListener implements View.OnClickListener {
    private final Dialog dialog;
    public DebtSortDismissListener(Dialog dialog) {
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

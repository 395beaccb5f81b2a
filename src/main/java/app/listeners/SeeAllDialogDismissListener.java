/*
 * Click handler that dismisses the dialog it was built with; the see-all category picker attaches
 * it to its back button.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class SeeAllDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public SeeAllDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

/*
 * Click handler that dismisses the Dialog passed to its constructor, whatever view it is set on.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public CancelDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}

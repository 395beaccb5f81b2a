/*
 * Closes the restore dialog it was built with when the view it listens to, the dialog's back
 * button, is clicked.
 */
package app.backup;

import android.app.Dialog;
import android.view.View;

public final class RestoreCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public RestoreCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

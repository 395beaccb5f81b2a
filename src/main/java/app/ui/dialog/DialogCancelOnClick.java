/*
 * Dismisses the dialog handed to its constructor each time the view fires, whichever view that is.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelOnClick implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelOnClick(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

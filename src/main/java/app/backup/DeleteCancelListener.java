/*
 * Handles the cancel button of the delete confirmation by dismissing the popup menu that opened
 * it; the alert itself closes after a button click.
 */
package app.backup;

import android.content.DialogInterface;

public final class DeleteCancelListener implements DialogInterface.OnClickListener {

    public final PopupMenuDeleteListener popupListener;

    public DeleteCancelListener(PopupMenuDeleteListener popupListener) {
        this.popupListener = popupListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        popupListener.menu.dismiss();
    }
}

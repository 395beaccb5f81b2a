/*
 * Turns a click in the delete popup into a confirmation dialog. The dialog's buttons pass this
 * listener, with its stored list position and popup, to the cancel and confirm listeners.
 */
package app.backup;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.drasato.debtreceivablebalance.R;

public final class PopupMenuDeleteListener implements PopupMenu.OnMenuItemClickListener {

    public final BackupItemLongClickListener longClickListener;
    public final PopupMenu menu;
    /**
     * Row index into the long-click listener's file array, fixed when the popup was created.
     */
    public final int position;

    public PopupMenuDeleteListener(BackupItemLongClickListener longClickListener, PopupMenu menu, int position) {
        this.longClickListener = longClickListener;
        this.menu = menu;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The same confirmation is built whichever menu item was clicked, because menuItem is not
        // read.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(longClickListener.manager.context);
        builder.setIcon(R.drawable.ui_logo);
        builder.setTitle(longClickListener.manager.context.getString(R.string.confirm));
        builder.setMessage(R.string.do_you_want_delete_this_data);
        builder.setNegativeButton(R.string.cancel, new DeleteCancelListener(this));
        String positiveText = longClickListener.manager.context.getString(R.string.delete);
        builder.setPositiveButton(positiveText, new DeleteConfirmListener(this));
        builder.create().show();
        // Returning false reports the click as not handled here.
        return false;
    }
}

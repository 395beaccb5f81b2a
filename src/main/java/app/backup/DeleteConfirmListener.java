/*
 * Deletes the chosen backup file when the delete confirmation is accepted, by running rm -r on its
 * path as a separate process, then closes the dialog.
 */
package app.backup;

import android.content.DialogInterface;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;

import java.io.IOException;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final PopupMenuDeleteListener popupListener;

    public DeleteConfirmListener(PopupMenuDeleteListener popupListener) {
        this.popupListener = popupListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The path comes from the shared file array, at the position captured when the row was
        // long-pressed.
        String[] command = {"rm", "-r", popupListener.longClickListener.files[popupListener.position].getPath()};
        Runtime runtime = Runtime.getRuntime();
        try {
            // exec starts the process and returns without waiting for it, so only a failure to
            // start the process reaches the toast below.
            runtime.exec(command);
        } catch (IOException e) {
            Toast.makeText(popupListener.longClickListener.manager.context,
                    popupListener.longClickListener.manager.context.getString(R.string.something_wrong) + " " + e + ", " +
                            popupListener.longClickListener.manager.context.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        }
        dialogInterface.dismiss();
    }
}

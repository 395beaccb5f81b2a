/*
 * Handles a long press on a row of the restore list by showing a delete popup. The pressed
 * position and the shared file array go on to PopupMenuDeleteListener, which asks for confirmation
 * before anything is deleted.
 */
package app.backup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.drasato.debtreceivablebalance.R;

import java.io.File;

public final class BackupItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final BackupManager manager;
    public final ListView listView;
    public final File[] files;

    public BackupItemLongClickListener(BackupManager manager, ListView listView, File[] files) {
        this.manager = manager;
        this.listView = listView;
        this.files = files;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The popup is anchored to the whole ListView, not to the pressed row view, so it opens
        // relative to the list.
        final PopupMenu popupMenu = new PopupMenu(manager.context, listView);
        popupMenu.getMenuInflater().inflate(R.menu.delete, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenuDeleteListener(this, popupMenu, i));
        popupMenu.show();
        // Consumed, so the item click (restore) does not also fire.
        return true;
    }
}

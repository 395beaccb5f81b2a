/*
 * Shows the two backup dialogs for the app's SQLite file. One copies the live database to a file
 * the user names; the other lists the files in the app's Data folder on external storage for
 * restore or deletion. Both first make sure that folder exists, and they show a toast instead of a
 * dialog when it cannot be made. The restore dialog shares one File array with its tap, long-press
 * and search listeners. A tap restores through DatabaseHelper, and a long press starts the delete
 * chain of popup, confirm dialog and shell rm.
 */
package app.backup;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import database.DatabaseHelper;

import com.drasato.debtreceivablebalance.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class BackupManager {

    /**
     * Context used for dialogs, strings and toasts; the backup listeners reach it through this
     * field.
     */
    public final Context context;

    public BackupManager(Context context) {
        this.context = context;
    }

    /*---------- - Tampil Dialog backup ------------------------------------------------------------------------------ */
    public final void showBackupDialog(DatabaseHelper databaseHelper, String prefix) {
        // The folder sits under the external storage root and is named after the app_name string.
        // mkdirs is tried only when the folder is missing, and a failed mkdirs takes the toast
        // branch below.
        File folder = new File(Environment.getExternalStorageDirectory() + File.separator +
                "/" + context.getString(R.string.app_name) + "/Data/");
        boolean success = true;
        if (!folder.exists()) {
            success  = folder.mkdirs();
        }

        if(success){
            // folder exist
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_backup);
            TextView tvHeader = dialog.findViewById(R.id.tv_header_lfkeluar);
            Button btnSave = dialog.findViewById(R.id.btn_save_lbackup);
            Button btnBack = dialog.findViewById(R.id.btn_back_lbackup);
            ImageView ivBackup = dialog.findViewById(R.id.iv_backup);
            EditText etName = dialog.findViewById(R.id.et_name);

            // cancel button click
            btnBack.setOnClickListener(new BackupCancelListener(dialog));
            //save button click
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // An empty name sets an error on the field and leaves the dialog open; any
                    // other text goes on to the copy.
                    String backupName = etName.getText().toString();
                    if (backupName.isEmpty()) {
                        etName.setError(context.getString(R.string.cannot_empty));
                    } else {
                        /*----------- Membuat File Copy ------------------ */
                        String backupDBPath = prefix + backupName + ".db";
                        Context helperContext = databaseHelper.context;
                        // The destination is the caller's prefix, the name and ".db" joined as
                        // they are, so prefix "/b/" with name "main" gives "/b/main.db". The
                        // source is the debtbalance.db file that the helper's context resolves in
                        // its database directory.
                        String dbPath = helperContext.getDatabasePath("debtbalance.db").toString();
                        File currentDB = new File(dbPath);
                        try {
                            FileInputStream inputStream = new FileInputStream(currentDB);
                            OutputStream outputStream = new FileOutputStream(backupDBPath);
                            byte iBuffer[] = new byte[1024];
                            int iLength;
                            // read returns -1 at end of file, so the loop copies 1024-byte chunks
                            // until then, writing only the first iLength bytes of each chunk.
                            while ((iLength = inputStream.read(iBuffer)) > 0) {
                                outputStream.write(iBuffer, 0, iLength);
                            }
                            // The output is flushed and closed before the success toast, so that
                            // toast appears only after the whole file was written without an
                            // exception.
                            outputStream.flush();
                            outputStream.close();
                            inputStream.close();
                            Toast.makeText(helperContext, R.string.data_was_backup, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            // Any exception while opening, reading or writing either file ends up
                            // here and shows a generic retry message.
                            Toast.makeText(helperContext, R.string.something_wrong_try_again, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        // The dialog closes after both success and failure; only an empty name
                        // keeps it open.
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        } else {
            // folder not exist
            Toast.makeText(context, context.getString(R.string.something_wrong_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    /*------------------- restore data -------------------------------------------------------------------------------------- */
    public final void showRestoreDialog(final DatabaseHelper databaseHelper) {
        /*------------------ load backup dari external storage ----------------------- */
        final File sd = new File(Environment.getExternalStorageDirectory() + File.separator + "/"
                + context.getString(R.string.app_name) + "/Data/");
        // If mkdirs fails here, the exists check below is false and the folder-not-found toast is
        // shown instead of the dialog.
        if (!sd.exists()) {
            sd.mkdirs();
        }
        if (sd.exists()) {
            // List row i, the tap handler and the delete menu all index this same array. The
            // adapter must keep the same order and size as the array. A folder that can't be
            // listed (listFiles gives null) shows as empty.
            File[] listed = sd.listFiles();
            final File[] backupFiles = listed != null ? listed : new File[0];
            // Each row shows only the file name; the full path is read back from backupFiles by
            // position.
            ArrayAdapter<String> adapterBackupFiles = new ArrayAdapter<String>(context, android.R.layout.select_dialog_item);
            for (File file : backupFiles) {
                adapterBackupFiles.add(file.getName());
            }
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_restore);
            final Button btnBack = dialog.findViewById(R.id.btn_back_lrestore);
            final ListView lvUraian = dialog.findViewById(R.id.lv_uraian_lrestore);
            LinearLayout empty = dialog.findViewById(R.id.ll_empty);
            SearchView svRestore = dialog.findViewById(R.id.sv_lrestore);
            lvUraian.setAdapter(adapterBackupFiles);
            //cancel button
            btnBack.setOnClickListener(new RestoreCancelListener(dialog));
            // untuk tampilkan jika kosong
            if (backupFiles.length == 0) {
                // The empty placeholder is set once, from the full file count, when the dialog
                // opens.
                empty.setVisibility(View.VISIBLE);
            } else {
                empty.setVisibility(View.GONE);
            }
            // The search listener gets the same array the list was built from.
            svRestore.setOnQueryTextListener(new SearchQueryListener(backupFiles));

            /*------------ lakukan restore dengan klik nama file ------------------------ */
            lvUraian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // restore receives the chosen backup's full path. Any exception it throws
                        // is shown in a toast with the exception's text, and the dialog stays
                        // open.
                        databaseHelper.restore(context, backupFiles[i].getPath());
                    } catch (Exception e) {
                        Toast.makeText(context, context.getString(R.string.error) + " " + e + ". "
                                + context.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            /*----------- Hapus data backup ------------------ */
            lvUraian.setOnItemLongClickListener(new BackupItemLongClickListener(this, lvUraian, backupFiles));

            dialog.show();
        } else {
            // Reached only when the folder is still missing after mkdirs.
            Toast.makeText(context,
                    context.getString(R.string.folder_not_found) + "\n" + context.getString(R.string.backup_first_before_restore),
                    Toast.LENGTH_SHORT).show();
        }
    }


}

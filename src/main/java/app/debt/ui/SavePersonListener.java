/*
 * Saves an edited person. It reads the name and note fields, rejects an empty name, and writes
 * both values to the person row with the given id. It then reloads the list, shows a toast, closes
 * the edit dialog and the outer dialog, and may show the adapter's interstitial ad.
 * EditPersonListener creates it with the fields and dialogs of its edit form.
 */
package app.debt.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.PersonActivity;
import com.drasato.debtreceivablebalance.R;

import database.DatabaseHelper;
import helpers.AdHelper;

public final class SavePersonListener implements View.OnClickListener {

    public final PersonAdapter adapter;
    public final EditText nameInput;
    public final EditText noteInput;
    public final int personId;
    public final Dialog dialog;
    public final Dialog parentDialog;

    public SavePersonListener(PersonAdapter adapter, EditText nameInput, EditText noteInput, int personId, Dialog dialog, Dialog parentDialog) {
        this.adapter = adapter;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.personId = personId;
        this.dialog = dialog;
        this.parentDialog = parentDialog;
    }

    @Override
    public final void onClick(View view) {
        EditText etNama = this.nameInput;
        String nama = etNama.getText().toString();
        
        EditText etKeterangan = this.noteInput;
        String keterangan = etKeterangan.getText().toString();
        
        int personId = this.personId;
        
        Dialog dialog = this.dialog;
        Dialog parentDialog = this.parentDialog;
        
        // Only a zero-length name is rejected; a name made of spaces passes. On rejection the
        // field shows an error and both dialogs stay open.
        boolean isEmpty = nama.isEmpty();
        PersonAdapter adapter = this.adapter;
        
        if (isEmpty) {
            etNama.setError(adapter.context.getString(R.string.cannot_empty));
            etNama.setFocusable(true);
            return;
        }
        
        // Replaces the adapter's shared helper; the adapter's next bind closes whatever helper is
        // stored there.
        adapter.dbHelper = new DatabaseHelper(adapter.context);
        SQLiteDatabase db = adapter.dbHelper.getWritableDatabase();
        
        ContentValues values = new ContentValues();
        values.put("name_person", nama);
        values.put("note_person", keterangan);
        
        // The id is bound as an argument; if no row has it, nothing changes and the steps below
        // still run.
        db.update("person", values, "id_person=?;", new String[]{Integer.toString(personId)});
        
        // Requires PersonActivity.instance to be set; the list is reloaded before the dialogs
        // close.
        PersonActivity.instance.loadPersons();
        Toast.makeText(adapter.context, R.string.person_Was_edited, Toast.LENGTH_SHORT).show();
        
        dialog.dismiss();
        parentDialog.dismiss();
        
        if (adapter.interstitialAd != null && !AdHelper.isAdFree(adapter.context)) {
            adapter.interstitialAd.show((Activity) adapter.context);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
}

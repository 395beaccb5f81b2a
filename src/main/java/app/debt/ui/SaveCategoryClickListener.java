/*
 * Saves edits to one category: it reads name and note from the two inputs, refuses an empty name
 * by setting an error on the name field, and otherwise updates the category row with the given id.
 * After saving it reloads the list through CategoryActivity.instance, shows a toast, closes both
 * the edit dialog and its parent dialog, and shows the adapter's interstitial ad when one is
 * loaded and the user is not ad-free.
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

import helpers.AdHelper;

import com.drasato.debtreceivablebalance.CategoryActivity;
import com.drasato.debtreceivablebalance.R;

import database.DatabaseHelper;

public final class SaveCategoryClickListener implements View.OnClickListener {
    public final int id;
    public final EditText nameInput;
    public final EditText noteInput;
    public final CategoryListAdapter adapter;
    public final Dialog dialog;
    public final Dialog parentDialog;

    public SaveCategoryClickListener(CategoryListAdapter adapter, EditText nameInput, EditText noteInput, int id, Dialog dialog, Dialog parentDialog) {
        this.adapter = adapter;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.id = id;
        this.dialog = dialog;
        this.parentDialog = parentDialog;
    }

    @Override
    public final void onClick(View view) {
        String nama = this.nameInput.getText().toString();
        String keterangan = this.noteInput.getText().toString();
        // Only an empty name is rejected; a name made of spaces passes, and an empty note is
        // stored as it is.
        if (nama.isEmpty()) {
            this.nameInput.setError(this.adapter.context.getString(R.string.cannot_empty));
            this.nameInput.setFocusable(true);
            return;
        }
        // The new helper is stored on the adapter, replacing any instance other listeners set
        // there.
        this.adapter.database = new DatabaseHelper(this.adapter.context);
        SQLiteDatabase db = this.adapter.database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name_category", nama);
        values.put("note_category", keterangan);
        // The id goes in as a bound argument; if no row matches, nothing changes and the rest of
        // the method still runs.
        db.update("category", values, "id_category=?;", new String[]{Integer.toString(this.id)});
        // CategoryActivity.instance must be non-null here, or this call throws a
        // NullPointerException.
        CategoryActivity.instance.loadCategories();
        Toast.makeText(this.adapter.context, R.string.category_was_edited, Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
        this.parentDialog.dismiss();
        // The cast requires the adapter's context to be an Activity.
        if (this.adapter.interstitialAd != null && !AdHelper.isAdFree(this.adapter.context)) {
            this.adapter.interstitialAd.show((Activity) this.adapter.context);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
}

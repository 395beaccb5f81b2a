/*
 * Handles the save button of the add-category dialog. It checks the name and counts the existing
 * category rows, then either sends the user to the upgrade screen or inserts the row, reloads the
 * list and may show an interstitial ad. The dialog closes after either branch. It stays open when
 * the name is empty, so the user can correct it.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import helpers.AdHelper;
import database.DatabaseHelper;

import com.drasato.debtreceivablebalance.CategoryActivity;
import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.VersionActivity;

public final class AddCategoryClick implements View.OnClickListener {
    public final CategoryActivity activity;
    public final EditText nameInput;
    public final EditText noteInput;
    public final Dialog dialog;

    public AddCategoryClick(CategoryActivity activity, EditText nameInput, EditText noteInput, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final String categoryName = nameInput.getText().toString();
        final String categoryNote = noteInput.getText().toString();

        // Only an empty string is refused. A name made of spaces passes and is stored as typed,
        // and the note may be empty.
        if (categoryName.isEmpty()) {
            nameInput.setError(activity.getString(R.string.cannot_empty));
            nameInput.setFocusable(true);
        } else {
            //more than 3 categories: go to the upgrade screen.
            String sqlQuery = "SELECT * FROM category;";
            SQLiteDatabase database = activity.db.getReadableDatabase();
            Cursor cursor = database.rawQuery(sqlQuery, null);
            int count = cursor.getCount();
            cursor.close();

            // With 3 rows the insert runs and leaves 4. The next attempt sees 4, which is over 3,
            // so no further row is added.
            if (count > 3) {
                Toast.makeText(activity, R.string.upgrade_to_pro_for_unlimited_category, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, VersionActivity.class);
                activity.startActivity(intent);
            } else {
                // A new helper replaces activity.db before the write. The database handle is
                // closed right after the insert.
                activity.db = new DatabaseHelper(activity);
                SQLiteDatabase db = activity.db.getWritableDatabase();
                //insert name and note to category table
                ContentValues values = new ContentValues();
                values.put("name_category", categoryName);
                values.put("note_category", categoryNote);

                db.insert("category", null, values);

                db.close();
                // The reload is called only after the insert and the close, so it runs after the
                // write.
                activity.loadCategories();
                Toast.makeText(activity, R.string.category_was_added, Toast.LENGTH_SHORT).show();

                //show interstitial
                if (activity.interstitialAd != null && !AdHelper.isAdFree(activity.getApplicationContext())) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
            dialog.dismiss();

        }
    }
}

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

import com.drasato.debtreceivablebalance.PersonActivity;
import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.VersionActivity;

import database.DatabaseHelper;
import helpers.AdHelper;

/**
 * Click listener for save add person button.
 *
 * <p>Save the new person to database and refresh the list view.</p>
 */
public final class AddPersonClickListener implements View.OnClickListener {

  private final PersonActivity personActivity;
  private final EditText nameEdit;
  private final EditText noteEdit;
  private final Dialog addDialog;

  public AddPersonClickListener(final PersonActivity personActivity, final EditText nameEdit,
      final EditText noteEdit, final Dialog addDialog) {
    this.personActivity = personActivity;
    this.nameEdit = nameEdit;
    this.noteEdit = noteEdit;
    this.addDialog = addDialog;
  }

  @Override
  public void onClick(final View view) {

    // Get the new person name.
    final String name = nameEdit.getText().toString();

    // Get the new person note.
    final String note = noteEdit.getText().toString();

    // Checked if the person name field is empty
    if (name.isEmpty()) {

      // Display error about empty name field.
      nameEdit.setError(personActivity.getString(R.string.cannot_empty));
      // An empty name keeps the dialog open with an error; a name made only of spaces is not empty
      // and passes.
      nameEdit.setFocusable(true);
    } else {

      // Counts every stored person row to apply the free limit.
      final SQLiteDatabase cr = personActivity.db.getReadableDatabase();
      // The check is count > 5, so with 5 rows a sixth is still inserted; only once six exist is
      // adding refused.
      final Cursor c = cr.rawQuery("SELECT * FROM person;", null);
      // Check if the number of stored persons is above 5.
      if (c.getCount() > 5) {

        // Display upgrade to pro toast for adding more data.
        Toast.makeText(personActivity, personActivity.getString(R.string.upgrade_to_pro_for_open_this_feature), Toast.LENGTH_SHORT).show();
        // The version screen opens after the upgrade message; the add dialog is still dismissed
        // below.
        final Intent versionFree = new Intent(personActivity, VersionActivity.class);
        personActivity.startActivity(versionFree);
      } else {

        // Create a new database helper to save the person data.
        personActivity.db = new DatabaseHelper(personActivity);
        final SQLiteDatabase d = personActivity.db.getWritableDatabase();
        final ContentValues cv = new ContentValues();
        cv.put("name_person", name);
        cv.put("note_person", note);
        // The row id is not set here, so the table assigns it; only name and note are written.
        d.insert("person", null, cv);
        d.close();

        // Start refresh the person list view.
        personActivity.loadPersons();

        // Display toast for new person has added.
        final String personHasAdded = personActivity.getString(R.string.person_was_added);
        Toast.makeText(personActivity, personHasAdded, Toast.LENGTH_SHORT).show();

        // Show the interstitial ads.
        if (personActivity.interstitialAd != null && !AdHelper.isAdFree(personActivity.getApplicationContext())) {
          personActivity.interstitialAd.show(personActivity);
        } else {
          Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
      }
      c.close();

      // Dismiss the dialog.
      addDialog.dismiss();
    }
  }
}

package app.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.dialog.CalendarFragment;
import app.ui.dialog.DebtFragment;
import app.ui.dialog.ReceivableFragment;
import database.DatabaseHelper;
import com.drasato.debtreceivablebalance.MainActivity;
import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SeeAllActivity;
import helpers.AdHelper;

/**
 * Click listener for save edited item button.
 *
 * <p>Save the item changes and close the edit dialog.</p>
 */
public final class SaveEditClickListener implements View.OnClickListener {

  private final SeeAllActivity seeAllActivity;
  private final TextView categoryView;
  private final TextView personView;
  private final EditText noteEdit;
  private final EditText amountEdit;
  private final Dialog editDialog;

  public SaveEditClickListener(final SeeAllActivity seeAllActivity, final TextView categoryView,
      final TextView personView, final EditText noteEdit, final EditText amountEdit, final Dialog editDialog) {
    this.seeAllActivity = seeAllActivity;
    this.categoryView = categoryView;
    this.personView = personView;
    this.noteEdit = noteEdit;
    this.amountEdit = amountEdit;
    this.editDialog = editDialog;
  }

  /**
   * Time, date, item id, type and the chosen ids are read from the activity, not the dialog, so
   * they must be set before this button is pressed.
   */
  @Override
  public void onClick(final View view) {

    // Get the selected time.
    final String time = seeAllActivity.time;

    // Set the selected category id if any,
    // else 0 when no category is used.
    final int category;
    // The label, not the stored id, decides: while it shows the not-use string the column gets 0,
    // whatever categoryId still holds.
    if(categoryView.getText().toString().equals(seeAllActivity.getString(R.string.not_use))) {
      category = 0;
    } else {
      category = seeAllActivity.categoryId;
    }

    // Set the selected person id if any,
    // else 0 when no person is used.
    final int person;
    // Same rule as the category: 0 marks no person.
    if (personView.getText().toString().equals(seeAllActivity.getString(R.string.not_use))) {
      person = 0;
    } else {
      person = seeAllActivity.personId;
    }

    // Get the edit note.
    final String note = noteEdit.getText().toString();

    // Set the edit text view for check the amount.
    if (amountEdit.getText().length() == 0) {
      // An empty amount keeps the dialog open with an error, and nothing is written.
      amountEdit.setError(seeAllActivity.getString(R.string.cannot_empty));
      amountEdit.setFocusable(true);
    } else {

      // Get the amount from text view in integer; one past int range is refused like an empty one.
      final int amount;
      try {
        amount = Integer.parseInt(amountEdit.getText().toString());
      } catch (final NumberFormatException e) {
        amountEdit.setError(seeAllActivity.getString(R.string.invalid_amount));
        return;
      }

      // Set the updated values to data type.
      final int id = seeAllActivity.itemId;
      final String date = seeAllActivity.date;
      // Any type other than the exact string "debt" is saved as a receivable.
      if (seeAllActivity.type.equals("debt")) {
        seeAllActivity.db = new DatabaseHelper(seeAllActivity);
        final SQLiteOpenHelper helper = seeAllActivity.db;
        final SQLiteDatabase database = helper.getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put("date_debt", date);
        values.put("time_debt", time);
        values.put("idcategory_debt", category);
        values.put("idperson_debt", person);
        values.put("cost_debt", amount);
        values.put("note_debt", note);
        // Only the row whose id matches itemId changes; if no row matches, nothing is updated and
        // the toast still shows.
        database.update("debt", values, "id_debt=?;",
            new String[]{Integer.toString(id)});
        database.close();
        SeeAllActivity.showToast(seeAllActivity, seeAllActivity.getString(R.string.debt_was_edited));

        // Refresh debt list view if need.
        try {
          // Each refresh has its own try, so a fragment without a live static instance does not
          // stop the others or the dialog from closing.
          DebtFragment.instance.loadDebts();
        } catch (final Exception e) {
          e.toString();
        }
        try {
          CalendarFragment.instance.loadDebtList();
        } catch (final Exception e) {
          e.toString();
        }
        try {
          MainActivity.instance.showHomeFragment();
        } catch (final Exception e) {
          e.toString();
        }
      } else {
        seeAllActivity.db = new DatabaseHelper(seeAllActivity);
        final SQLiteOpenHelper helper = seeAllActivity.db;
        final SQLiteDatabase database = helper.getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put("date_receivable", date);
        values.put("time_receivable", time);
        values.put("idcategory_receivable", category);
        values.put("idperson_receivable", person);
        values.put("cost_receivable", amount);
        values.put("note_receivable", note);
        database.update("receivable", values, "id_receivable=?;", new String[]{Integer.toString(id)});
        database.close();
        SeeAllActivity.showToast(seeAllActivity, seeAllActivity.getString(R.string.receivable_was_edited));

        // Refresh receivable list view if need.
        try {
          // If the first call throws, the calendar refresh in this block is skipped; the next
          // block retries the receivable list on its own.
          ReceivableFragment.instance.loadReceivables();
          CalendarFragment.instance.loadReceivableList();
        } catch (final Exception e) {
          e.toString();
        }
        try {
          ReceivableFragment.instance.loadReceivables();
        } catch (final Exception e) {
          e.toString();
        }
      }
      // The screen shows the saved record, and a reminder set now takes its values.
      seeAllActivity.showRecord();

      // Show the ads if need.
      if (seeAllActivity.interstitialAd != null && !AdHelper.isAdFree(seeAllActivity.getApplicationContext())) {
        // Shown only when an ad is loaded and the user is not ad-free; the dialog is dismissed
        // either way.
        seeAllActivity.interstitialAd.show(seeAllActivity);
      } else {
        Log.d("TAG", "The interstitial ad wasn't ready yet.");
      }

      // Close the edit dialog.
      editDialog.dismiss();
    }
  }
}

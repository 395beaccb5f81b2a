/*
 * Saves one receivable row from the add-receivable dialog when its button is clicked. It reads the
 * date and time from one-element arrays shared with the pickers, turns the category and person
 * labels into ids and validates the amount. It then inserts into the receivable table, reloads the
 * fragment's receivables, may show the interstitial ad and closes the dialog. If the amount check
 * fails, nothing is written and the dialog stays open.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;

import helpers.AdHelper;
import database.DatabaseHelper;

public final class SaveReceivableListener implements View.OnClickListener{
    public final ReceivableFragment receivableFragment;
    public final String[] dateHolder;
    public final String[] timeHolder;
    public final TextView categoryView;
    public final EditText costInput;
    public final EditText noteInput;
    public final Dialog dialog;
    public final TextView personView;

    /**
     * The parameter order is person, note, cost. Swapping the last three text views would store
     * the wrong fields, with no compile error.
     */
    public SaveReceivableListener(ReceivableFragment receivableFragment, String[] dateHolder, String[] timeHolder, TextView categoryView, TextView personView, EditText noteInput, EditText costInput, Dialog dialog) {
        this.receivableFragment = receivableFragment;
        this.dateHolder = dateHolder;
        this.timeHolder = timeHolder;
        this.categoryView = categoryView;
        this.personView = personView;
        this.noteInput = noteInput;
        this.costInput = costInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ContentValues values;
        // The arrays are read on click, so the values last written by the pickers are saved.
        String dateSelected = this.dateHolder[0];
        String timeSelected = this.timeHolder[0];
        String categoryText = this.categoryView.getText().toString();
        int categoryId = 0;

        // A category label equal to the not_use text stores 0. Otherwise selectedCategoryId is stored as
        // the category id.
        if (!categoryText.equals(receivableFragment.getString(R.string.not_use))) {
            categoryId = receivableFragment.selectedCategoryId;
        }

        String personText = this.personView.getText().toString();
        // The id is kept as text and parsed back at insert time. For example, a selectedPersonId
        // of 7 becomes "7", then 7 again.
        String personIds = "0";

        // selectedPersonId holds the id_person chosen in PickPersonListener. The not_use label stores
        // 0.
        if (!personText.equals(receivableFragment.getString(R.string.not_use))) {
            personIds = String.valueOf(receivableFragment.selectedPersonId);
        }

        String note = this.noteInput.getText().toString();
        final EditText costInput = this.costInput;

        // An empty amount only flags the field: the dialog stays open and no row is inserted.
        // Non-empty text that is not an int, such as a value above 2147483647, is refused the
        // same way.
        if (costInput.getText().length() == 0) {
            costInput.setError(receivableFragment.getString(R.string.cannot_empty));
            // setFocusable(true) only lets the field take focus, and it does not move focus there.
            costInput.setFocusable(true);
        } else {
            int cost;
            try {
                cost = Integer.parseInt(costInput.getText().toString());
            } catch (NumberFormatException e) {
                costInput.setError(receivableFragment.getString(R.string.invalid_amount));
                return;
            }

            // A new helper provides the writable database, which is closed right after the insert.
            receivableFragment.dbHelper = new DatabaseHelper(receivableFragment.getActivity());
            SQLiteDatabase DB = receivableFragment.dbHelper.getWritableDatabase();
            values = new ContentValues();
            values.put("date_receivable", dateSelected);
            values.put("time_receivable", timeSelected);
            values.put("idcategory_receivable", Integer.parseInt(String.valueOf(categoryId)));
            values.put("idperson_receivable", Integer.parseInt(personIds));
            values.put("cost_receivable", cost);
            values.put("note_receivable", note);
            // Only date, time, category, person, cost and note are put, so any other column is
            // left to the table's defaults.
            DB.insert("receivable", null, values);
            DB.close();

            String msg = receivableFragment.getString(R.string.receivable_was_added);
            Toast.makeText(receivableFragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
            // The list is reloaded after the insert so that the new receivable shows up.
            receivableFragment.loadReceivables();

            // The ad is shown only when one is loaded and the app is not ad-free. Otherwise the
            // code only logs.
            if (receivableFragment.interstitialAd != null && !AdHelper.isAdFree(receivableFragment.getActivity())) {
                receivableFragment.interstitialAd.show(receivableFragment.getActivity());
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            // Reached only after a successful parse and insert.
            this.dialog.dismiss();
        }
    }
}

/*
 * Saves one debt row from the add-debt dialog when its button is clicked. It reads the date and
 * time from shared one-element arrays and maps the category and person labels to ids, using 0 when
 * a label equals not_use. It then validates the amount, inserts into the debt table and refreshes
 * the fragment's list. It may also show the interstitial ad stored by AdLoadCallback before
 * closing the dialog. Any failed amount check keeps the dialog open.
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

public final class SaveDebtListener implements View.OnClickListener{
    public final DebtFragment debtFragment;
    public final String[] dateHolder;
    public final String[] timeHolder;
    public final TextView categoryView;
    public final EditText costInput;
    public final EditText noteInput;
    public final Dialog dialog;
    public final TextView personView;


    /**
     * Arguments run person, then note, then cost. Callers must keep this order, since the compiler
     * cannot tell these text views apart.
     */
    public SaveDebtListener(DebtFragment debtFragment, String[] dateHolder, String[] timeHolder, TextView categoryView, TextView personView, EditText noteInput, EditText costInput, Dialog dialog) {
        this.debtFragment = debtFragment;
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
        String note;
        String personText;
        SQLiteDatabase DB;
        int categoryId;
        int personId;
        // The arrays are read at click time, so the latest values written by the date and time
        // pickers are used.
        String dateSelected = this.dateHolder[0];
        String timeSelected = this.timeHolder[0];
        String categoryText = this.categoryView.getText().toString();

        // Only the label text is compared. The id itself comes from the fragment's
        // selectedCategoryId.
        if (!categoryText.equals(debtFragment.getString(R.string.not_use))) {
            categoryId = debtFragment.selectedCategoryId;
        } else {
            categoryId = 0;
        }

        personText = this.personView.getText().toString();

        // The same rule applies to the person: the not_use label stores 0 whatever
        // selectedPersonId holds.
        if (!personText.equals(debtFragment.getString(R.string.not_use))) {
            personId = debtFragment.selectedPersonId;
        } else {
            personId = 0;
        }

        note = this.noteInput.getText().toString();
        final EditText costInput = this.costInput;

        // An empty amount shows an error on the field and keeps the dialog open, and nothing is
        // written. Non-empty text that is not an int, such as a value above 2147483647, is refused
        // the same way.
        if (costInput.getText().length() == 0) {
            costInput.setError(debtFragment.getString(R.string.cannot_empty));
            costInput.setFocusable(true);
        } else {
            int cost;
            try {
                // Example: "1500" stores 1500, while "12a" or "3000000000" fail to parse and only
                // set the error.
                cost = Integer.parseInt(costInput.getText().toString());
            } catch (NumberFormatException e) {
                costInput.setError(debtFragment.getString(R.string.invalid_amount));
                return;
            }
            // A new helper opens the writable database, which is closed right after the single
            // insert.
            debtFragment.dbHelper = new DatabaseHelper(debtFragment.getActivity());
            DB = debtFragment.dbHelper.getWritableDatabase();
            values = new ContentValues();
            values.put("date_debt", dateSelected);
            values.put("time_debt", timeSelected);
            values.put("idcategory_debt", Integer.parseInt(String.valueOf(categoryId)));
            values.put("idperson_debt", personId);
            values.put("cost_debt", cost);
            values.put("note_debt", note);
            DB.insert("debt", null, values);
            DB.close();

            String msg = debtFragment.getString(R.string.debt_was_added);
            Toast.makeText(debtFragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
            // The list is reloaded after the insert so that the new debt appears.
            debtFragment.loadDebts();

            // The ad is shown only if one is loaded and the app is not ad-free. Otherwise it is
            // skipped and a log line is written.
            if (debtFragment.interstitialAd != null && !AdHelper.isAdFree(debtFragment.getActivity())) {
                debtFragment.interstitialAd.show(debtFragment.getActivity());
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            // Reached only after a successful parse and insert, so the dialog closes only on a
            // save.
            this.dialog.dismiss();
        }
    }
}

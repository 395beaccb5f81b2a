/*
 * Checks the add-record dialog's inputs and saves one row when clicked. The spinner position
 * chooses the debt or receivable table. The category and person ids come from the fragment's
 * selected ids unless their labels show the not_use text, and the cost must parse as an int. After
 * a successful insert, it reloads the matching list and the totals, closes the dialog, and shows
 * the interstitial ad if one has loaded and AdHelper.isAdFree is false.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;

import helpers.AdHelper;
import database.DatabaseHelper;

public final class SaveRecordClickListener
        implements View.OnClickListener {

    public final CalendarFragment fragment;
    public final Spinner typeSpinner;
    /**
     * Read when the click happens rather than at construction, so whatever was last written into
     * slot 0 is what gets saved.
     */
    public final String[] dateHolder;
    public final String[] timeHolder;
    public final TextView categoryView;
    public final TextView personView;
    public final EditText noteEdit;
    public final EditText costEdit;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        typeSpinner.getSelectedItem().toString();
        // Only the position is used, so the order of the spinner's entries decides which table a
        // record goes to.
        int type = typeSpinner.getSelectedItemPosition();
        String date = dateHolder[0];
        String time = timeHolder[0];
        int idCat = 0;
        // The label decides, not the id. A label showing the not_use text saves 0 even if
        // selectedCategoryId still holds an earlier id.
        String catName = categoryView.getText().toString();
        if (!catName.equals(fragment.getString
                (R.string.not_use))) {
            idCat = fragment.selectedCategoryId;
        }
        int idPer = 0;
        // The same label check applies to the person, with selectedPersonId used only when the
        // label differs from the not_use text.
        String perName = personView.getText().toString();
        if (!perName.equals(fragment.getString
                (R.string.not_use))) {
            idPer = fragment.selectedPersonId;
        }
        String note = noteEdit.getText().toString();
        // An empty cost sets an error and saves nothing, so the dialog stays open for correction.
        if (costEdit.getText().length() == 0) {
            costEdit.setError(fragment.getString(R.string.cannot_empty));
            costEdit.setFocusable(true);
        } else {
            // Text that is not an int, such as a value above 2147483647, is refused like an empty
            // cost.
            int cost;
            try {
                // For example, "1500" saves 1500, while "12.5" or "1,500" throws, shows
                // invalid_amount and returns before any database work.
                cost = Integer.parseInt(costEdit.getText().toString());
            } catch (NumberFormatException e) {
                costEdit.setError(fragment.getString(R.string.invalid_amount));
                return;
            }
            // A new helper replaces fragment.databaseHelper on every save, and the insert below
            // writes through it.
            fragment.databaseHelper = new DatabaseHelper(fragment.getActivity());
            // Spinner position 0 stores a debt, any other position a receivable
            if (type==0) {
                SQLiteDatabase dbs = fragment.databaseHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("date_debt", date);
                cv.put("time_debt", time);
                cv.put("idcategory_debt", idCat);
                cv.put("idperson_debt", idPer);
                cv.put("cost_debt", cost);
                cv.put("note_debt", note);
                dbs.insert("debt", null, cv);
                // The database is closed straight after its single insert.
                dbs.close();
                Toast.makeText(fragment.getActivity(),
                                R.string.debt_was_added, Toast.LENGTH_SHORT)
                        .show();
                // Only the list for the table just written to is reloaded here, and loadTotals
                // follows for both paths.
                fragment.loadDebtList();
            } else {
                SQLiteDatabase dbs = fragment.databaseHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("date_receivable", date);
                cv.put("time_receivable", time);
                cv.put("idcategory_receivable", idCat);
                cv.put("idperson_receivable", idPer);
                cv.put("cost_receivable", cost);
                cv.put("note_receivable", note);
                dbs.insert("receivable", null, cv);
                dbs.close();
                Toast.makeText(fragment.getActivity(),
                                R.string.receivable_was_added, Toast.LENGTH_SHORT)
                        .show();
                fragment.loadReceivableList();
            }
            fragment.loadTotals();
            // The dialog is dismissed only on this success path, so validation errors leave it
            // open.
            dialog.dismiss();
            // interstitialAd is set by InterstitialAdCallback after a successful load and set to
            // null after a failed one, so this check covers both outcomes.
            if (fragment.interstitialAd != null &&
                    !AdHelper.isAdFree(fragment.getActivity())) {
                fragment.interstitialAd.show(fragment.getActivity());
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        }

    }

    public SaveRecordClickListener(CalendarFragment fragment, Spinner typeSpinner, String[] dateHolder, String[] timeHolder, TextView categoryView, TextView personView, EditText noteEdit, EditText costEdit, Dialog dialog) {
        this.fragment = fragment;
        this.typeSpinner = typeSpinner;
        this.dateHolder = dateHolder;
        this.timeHolder = timeHolder;
        this.categoryView = categoryView;
        this.personView = personView;
        this.noteEdit = noteEdit;
        this.costEdit = costEdit;
        this.dialog = dialog;
    }
}

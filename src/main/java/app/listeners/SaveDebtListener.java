package app.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.DebtActivity;
import com.drasato.debtreceivablebalance.R;

import helpers.AdHelper;
import database.DatabaseHelper;

/**
 * {@link View.OnClickListener} responsible for saving a new debt.
 * <p>
 * Validates the amount field, resolves category and person IDs, inserts the new debt record into the database,
 * shows a confirmation Toast, reloads the debt list, and optionally shows an interstitial ad.
 * </p>
 *
 * <p><strong>Validation logic:</strong></p>
 * <ul>
 *     <li>Amount field must not be empty.</li>
 *     <li>If no category or person is selected, default values are used (0).</li>
 * </ul>
 *
 * @see DebtActivity#loadDebts()
 * @see DebtActivity#interstitialAd
 */
public final class SaveDebtListener implements View.OnClickListener {
    public final DebtActivity activity;
    public final String[] dateHolder;
    public final String[] timeHolder;

    public final EditText noteEdit;
    public final EditText costEdit;
    public final TextView categoryView;
    public final TextView personView;

    public final Dialog dialog;

    public SaveDebtListener(DebtActivity passed_activity, String[] dateHolder, String[] timeHolder, TextView categoryView, TextView personView,
                            EditText noteEdit, EditText costEdit, Dialog dialog) {
        this.activity = passed_activity;
        this.dateHolder = dateHolder;
        this.timeHolder = timeHolder;
        this.noteEdit = noteEdit;
        this.costEdit = costEdit;
        this.categoryView = categoryView;
        this.personView = personView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        // Retrieve inputs
        String dateTransaction = dateHolder[0];
        String timeTransaction = timeHolder[0];

        // The category and person ids are used only when their labels differ from not_use.
        // categoryId holds the category id and personId the person id; otherwise 0 is
        // stored.
        int idCategory = !categoryView.getText().toString().equals(activity.getString(R.string.not_use)) ? activity.categoryId : 0;
        int idPerson = !personView.getText().toString().equals(activity.getString(R.string.not_use)) ? activity.personId : 0;

        String note = noteEdit.getText().toString();

        // Validate input cost input
        if (costEdit.getText().length() == 0) {
            costEdit.setError(activity.getString(R.string.cannot_empty));
            costEdit.setFocusable(true);
            // Returning here keeps the dialog open so the amount can be entered. Nothing is
            // written.
            return;
        }

        // Non-numeric text or a value above 2147483647 is refused like an empty amount.
        int cost;
        try {
            cost = Integer.parseInt(costEdit.getText().toString());
        } catch (NumberFormatException e) {
            costEdit.setError(activity.getString(R.string.invalid_amount));
            return;
        }

        // Create DatabaseHelper instance
        activity.db = new DatabaseHelper(activity);
        // A new helper replaces activity.db for this write.
        SQLiteDatabase db = activity.db.getWritableDatabase();

        // Data for insert
        ContentValues debtData = new ContentValues();
        debtData.put("date_debt", dateTransaction);
        debtData.put("time_debt", timeTransaction);
        debtData.put("idcategory_debt", idCategory);
        debtData.put("idperson_debt", idPerson);
        debtData.put("cost_debt", cost);
        debtData.put("note_debt", note);

        // Insert to database
        db.insert("debt", null, debtData);
        // The insert finishes and the database is closed before the list reload below, so the
        // reload runs after the new row is written.
        db.close();

        // Show success toast
        Toast.makeText(activity, activity.getString(R.string.debt_was_added), Toast.LENGTH_SHORT).show();

        // Reload debt list data
        activity.loadDebts();

        // Show interstitial ad if ready
        if (activity.interstitialAd != null && !AdHelper.isAdFree(activity.getApplicationContext())) {
            // The dialog is dismissed after this check in both branches.
            activity.interstitialAd.show(activity);
            }else { Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

        // Dismiss dialog
        dialog.dismiss();
    }
}

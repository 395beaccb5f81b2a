package app.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.ReceivableActivity;

import helpers.AdHelper;
import database.DatabaseHelper;

public final class SaveReceivableClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String[] dates;
    public final String[] times;
    public final TextView categoryView;
    public final TextView personView;
    public final EditText noteField;
    public final EditText costField;
    public final ReceivableActivity activity;

    public SaveReceivableClickListener(ReceivableActivity activity, String[] dates, String[] times, TextView categoryView, TextView personView, EditText noteField, EditText costField, Dialog dialog) {
        this.activity = activity;
        this.dates = dates;
        this.times = times;
        this.categoryView = categoryView;
        this.personView = personView;
        this.noteField = noteField;
        this.costField = costField;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        String date = dates[0];
        String time = times[0];
        String category = categoryView.getText().toString();
        // While the category label still shows the not-used text, id 0 is stored instead of
        // activity.categoryId; the person id below follows the same rule.
        int idCategory = !category.equals(activity.getString(R.string.not_use)) ? activity.categoryId : 0;
        String person = personView.getText().toString();
        int idPerson = !person.equals(activity.getString(R.string.not_use)) ? activity.personId : 0;
        String note = noteField.getText().toString();
        int cost;


        // An empty amount marks the field with an error and leaves the dialog open, and nothing is
        // written.
        if (costField.getText().length() == 0) {
            costField.setError(activity.getString(R.string.cannot_empty));
            costField.setFocusable(true);
        } else {
            // Non-digits or a value beyond int range, such as "3000000000", is refused like an
            // empty amount.
            try {
                cost = Integer.parseInt(costField.getText().toString());
            } catch (NumberFormatException e) {
                costField.setError(activity.getString(R.string.invalid_amount));
                return;
            }
            // A new DatabaseHelper replaces activity.db before the write, and the connection is
            // closed right after the single insert.
            activity.db = new DatabaseHelper(activity);
            SQLiteDatabase mydb = activity.db.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("date_receivable", date);
            cv.put("time_receivable", time);
            cv.put("idcategory_receivable", idCategory);
            cv.put("idperson_receivable", idPerson);
            cv.put("cost_receivable", cost);
            cv.put("note_receivable", note);
            mydb.insert("receivable", null, cv);
            mydb.close();

            String msg = activity.getString(R.string.receivable_was_added);
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

            // Reloading after the insert makes the new row appear in the activity's list.
            activity.loadReceivables();

            // interstitial ad
            if (activity.interstitialAd != null && !AdHelper.isAdFree(activity.getApplicationContext())) {
                // The ad is shown only when one is loaded and the app is not ad-free; if either
                // check fails, a debug line is logged instead.
                activity.interstitialAd.show(activity);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            // The dialog closes only after a successful save; the empty and invalid amount paths
            // leave it open for correction.
            dialog.dismiss();
        }
    }
}

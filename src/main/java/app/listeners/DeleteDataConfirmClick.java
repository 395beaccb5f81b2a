/*
 * Runs the delete button of the settings data dialog. With nothing picked it shows a toast;
 * otherwise it opens a second confirm dialog that names the choice. On confirm it clears the
 * picked table, or hands the database to the helper's onUpgrade for "All", then closes both
 * dialogs and restarts the app from SplashActivity. Cancel closes both dialogs and leaves the data
 * untouched.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import database.DatabaseHelper;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SettingsActivity;
import com.drasato.debtreceivablebalance.SplashActivity;
import com.google.android.material.textfield.TextInputLayout;

public final class DeleteDataConfirmClick implements View.OnClickListener {
    public final SettingsActivity activity;
    /**
     * One-element array written by radio listeners such as PersonFilterListener. Slot 0 holds the
     * data choice, and an empty string means nothing was picked.
     */
    public final String[] filterValues;
    public final Dialog dialog;

    public DeleteDataConfirmClick(SettingsActivity activity, String[] filterValues, Dialog dialog) {
        this.activity = activity;
        this.filterValues = filterValues;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (filterValues[0].equals("")) {
            SettingsActivity.showToast(activity, activity.getString(R.string.select_data_first));
        } else {
            final Dialog confirmDialog = new Dialog(activity);
            confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmDialog.setContentView(R.layout.layout_confirm);
            Button confirmButton, cancelButton;
            TextInputLayout viewInputLayout;
            EditText input;
            TextView dialogTitle, message;
            confirmButton = confirmDialog.findViewById(R.id.btn_tambahmenu_ltpajak);
            cancelButton = confirmDialog.findViewById(R.id.btn_kembali_ltpajak);
            // The layout's text input is hidden because this confirm needs no typed value. The
            // same layout supplies the title and the message.
            viewInputLayout = confirmDialog.findViewById(R.id.til_edit_lstandart);
            input = confirmDialog.findViewById(R.id.et_nama_ltpajak);
            dialogTitle = confirmDialog.findViewById(R.id.tv_header_lstandart);
            message = confirmDialog.findViewById(R.id.tv_isi_lstandart);
            dialogTitle.setText(activity.getString(R.string.confirm));
            // The raw choice key goes into the message, so "debt" gives the delete question
            // followed by "debt?".
            message.setText(activity.getString(R.string.are_you_sure_delete) + " " + filterValues[0] + "?");
            confirmButton.setText(activity.getString(R.string.delete));
            viewInputLayout.setVisibility(View.GONE);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    confirmDialog.dismiss();
                }
            });
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.databaseHelper = new DatabaseHelper(activity);
                    SQLiteDatabase db = activity.databaseHelper.getReadableDatabase();

                    // Each key is tested on its own, so at most one branch matches. A key outside
                    // these five runs no SQL, yet the dialogs still close and the app still
                    // restarts.
                    if (filterValues[0].equals("All")) {
                        // For "All" no DELETE is issued here. The helper's onUpgrade is called
                        // with both the old and the new version set to 3.
                        activity.databaseHelper.onUpgrade(db, 3, 3);
                    }
                    if (filterValues[0].equals("debt")) {
                        db.execSQL("DELETE FROM debt");
                    }
                    if (filterValues[0].equals("receivable")) {
                        db.execSQL("DELETE FROM receivable");
                    }
                    if (filterValues[0].equals("category")) {
                        db.execSQL("DELETE FROM category");
                    }
                    if (filterValues[0].equals("person")) {
                        db.execSQL("DELETE FROM person");
                    }

                    confirmDialog.dismiss();
                    dialog.dismiss();
                    // Starting SplashActivity and finishing this screen makes the app start over
                    // after the data change.
                    Intent intent = new Intent(activity, SplashActivity.class);
                    activity.startActivity(intent);
                    activity.finish();

                }
            });

            confirmDialog.show();
        }
    }
}

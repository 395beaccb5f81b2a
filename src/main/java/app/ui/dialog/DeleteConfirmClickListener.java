/*
 * Lets the user confirm deleting the data kind held in filterValues[0], then deletes it. The first
 * dialog fills the shared array, and this listener opens a second dialog with Delete and Cancel.
 * Delete clears one table or resets everything, closes both dialogs and restarts the app at the
 * splash screen. Cancel closes both dialogs.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import database.DatabaseHelper;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SplashActivity;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Delete button of the account screen's delete-data dialog, the fragment twin of
 * DeleteDataConfirmClick. filterValues[0] holds the chosen data kind, and a second dialog asks for
 * confirmation before deleting.
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final AccountFragment fragment;
    /**
     * Shared with the dialog that fills slot 0. An empty string means nothing has been picked yet.
     */
    public final String[] filterValues;
    public final Dialog dialog;

    public DeleteConfirmClickListener(AccountFragment fragment, String[] filterValues, Dialog dialog) {
        this.fragment = fragment;
        this.filterValues = filterValues;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // With no data kind picked, the user gets a toast and no confirmation dialog opens.
        if (filterValues[0].equals("")) {
            AccountFragment.showToast(fragment, fragment.getString(R.string.select_data_first));
        } else {
            final Dialog confirmDialog = new Dialog(fragment.getActivity());
            confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmDialog.setContentView(R.layout.layout_confirm);
            Button confirmButton = confirmDialog.findViewById(R.id.btn_tambahmenu_ltpajak);
            Button cancelButton = confirmDialog.findViewById(R.id.btn_kembali_ltpajak);
            TextInputLayout viewInputLayout = confirmDialog.findViewById(R.id.til_edit_lstandart);
            TextView dialogTitle = confirmDialog.findViewById(R.id.tv_header_lstandart);
            TextView message = confirmDialog.findViewById(R.id.tv_isi_lstandart);
            dialogTitle.setText(fragment.getString(R.string.confirm));
            // The raw key goes into the message, for example "debt", which reads as "... debt?".
            message.setText(fragment.getString(R.string.are_you_sure_delete) + " " + filterValues[0] + "?");
            confirmButton.setText(fragment.getString(R.string.delete));
            // Confirming needs no typed input.
            viewInputLayout.setVisibility(View.GONE);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes both the confirmation dialog and the dialog that opened it.
                    dialog.dismiss();
                    confirmDialog.dismiss();
                }
            });
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new helper replaces fragment.dbHelper before the delete.
                    fragment.dbHelper = new DatabaseHelper(fragment.getActivity());
                    SQLiteDatabase db = fragment.dbHelper.getReadableDatabase();

                    // "All" goes through the helper's onUpgrade, which recreates every table.
                    // Each other key clears exactly one table.
                    if (filterValues[0].equals("All")) {
                        fragment.dbHelper.onUpgrade(db, 3, 3);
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

                    // The app restarts at the splash screen.
                    confirmDialog.dismiss();
                    dialog.dismiss();
                    // finish() runs after startActivity, so the current activity leaves the back
                    // stack and only the splash screen remains.
                    fragment.startActivity(new Intent(fragment.getActivity(), SplashActivity.class));
                    fragment.getActivity().finish();
                }
            });

            confirmDialog.show();
        }
    }
}

/*
 * Asks for confirmation before deleting one person row, opened from a surrounding dialog that is
 * kept in the dialog field. A click builds a confirm dialog. Its back button closes both dialogs.
 * Its delete button removes the person row by id, closes both dialogs, reloads the list through
 * PersonActivity.instance, shows a toast and may show the adapter's interstitial ad. The adapter
 * supplies the context, the database helper slot and the ad.
 */
package app.debt.ui;

import app.listeners.DialogFactory;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.PersonActivity;
import com.drasato.debtreceivablebalance.R;
import com.google.android.material.textfield.TextInputLayout;

import database.DatabaseHelper;
import helpers.AdHelper;

public final class DeletePersonListener implements View.OnClickListener {

    public final PersonAdapter adapter;
    public final Dialog dialog;
    public final int personId;

    /**
     * The dialog passed here is the outer one this listener was opened from, and personId selects
     * the row to delete.
     */
    public DeletePersonListener(PersonAdapter adapter, Dialog dialog, int personId) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.personId = personId;
    }

    @Override
    public final void onClick(View view) {
        PersonAdapter adapter = this.adapter;

        // Confirmation dialog shown before the person is deleted
        Dialog dialog = new Dialog(adapter.context);
        Button btnTambahMenu = (Button) DialogFactory.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_confirm, R.id.btn_tambahmenu_ltpajak);
        View btnKembali = dialog.findViewById(R.id.btn_kembali_ltpajak);
        TextInputLayout tilEdit = dialog.findViewById(R.id.til_edit_lstandart);
        EditText etNama = dialog.findViewById(R.id.et_nama_ltpajak);
        TextView tvIsi = dialog.findViewById(R.id.tv_isi_lstandart);

        TextView tvHeader = dialog.findViewById(R.id.tv_header_lstandart);
        tvHeader.setText(R.string.confirm);
        tvIsi.setText(adapter.context.getString(R.string.are_you_sure_delete_the_data_will_be_also_deleted));
        btnTambahMenu.setText(adapter.context.getString(R.string.delete));
        // The shared confirm layout also has a text input; hiding its wrapper leaves only the
        // question and the two buttons.
        tilEdit.setVisibility(View.GONE);

        btnKembali.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                DeletePersonListener.this.dialog.dismiss();
                dialog.dismiss();
            }
        });

        btnTambahMenu.setOnClickListener(new View.OnClickListener() {
             @Override
             public final void onClick(View v) {
                 // Stores a fresh helper in the adapter's field, replacing the one the adapter
                 // held; the adapter's next bind closes whatever helper is stored there.
                 DeletePersonListener.this.adapter.dbHelper = new DatabaseHelper(DeletePersonListener.this.adapter.context);
                 DeletePersonListener.this.adapter.dbHelper.getReadableDatabase().execSQL("DELETE FROM person WHERE id_person=" + DeletePersonListener.this.personId + ";");
                 
                 dialog.dismiss();
                 DeletePersonListener.this.dialog.dismiss();
                 
                 // Requires PersonActivity.instance to be set; the list reloads only after both
                 // dialogs are closed.
                 PersonActivity.instance.loadPersons();
                 Toast.makeText(DeletePersonListener.this.adapter.context, R.string.person_was_deleted, Toast.LENGTH_SHORT).show();
                 
                 // The ad is shown only when the adapter holds one and AdHelper.isAdFree returns
                 // false; showing it needs the adapter's context to be an Activity, or the cast
                 // throws.
                 if (DeletePersonListener.this.adapter.interstitialAd != null && !AdHelper.isAdFree(DeletePersonListener.this.adapter.context)) {
                    DeletePersonListener.this.adapter.interstitialAd.show((Activity) DeletePersonListener.this.adapter.context);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
             }
        });

        dialog.show();
    }
}

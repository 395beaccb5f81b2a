/*
 * Handles a delete request for one category from a dialog that is already open: it builds a second
 * confirmation dialog through DialogFactory, reusing the confirm layout with its text input
 * hidden. The back button closes both dialogs without touching the database. The delete button
 * removes the category row by id, closes both dialogs, asks CategoryActivity.instance to reload
 * its list, shows a toast, and then shows the adapter's interstitial ad if one has loaded and the
 * user is not ad-free.
 */
package app.debt.ui;

import android.app.Activity;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import helpers.AdHelper;

import com.drasato.debtreceivablebalance.CategoryActivity;
import com.drasato.debtreceivablebalance.R;
import com.google.android.material.textfield.TextInputLayout;

import database.DatabaseHelper;

import app.listeners.DialogFactory;

public final class DeleteCategoryClickListener implements View.OnClickListener {
    public final int categoryId;
    public final CategoryListAdapter adapter;
    /**
     * The dialog this confirmation was opened from; each button dismisses it together with the
     * confirmation.
     */
    public final Dialog dialog;

    public DeleteCategoryClickListener(CategoryListAdapter adapter, Dialog dialog, int categoryId) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.categoryId = categoryId;
    }

    @Override
    public final void onClick(View view) {
        final Dialog confirmDialog = new Dialog(adapter.context);
        // The view returned by setupDialog is cast to Button and serves as the delete button; the
        // other views are then looked up on the same dialog.
        final Button buttonDelete = (Button) DialogFactory.setupDialog(confirmDialog, Window.FEATURE_NO_TITLE, R.layout.layout_confirm, R.id.btn_tambahmenu_ltpajak);
        Button buttonKembali = confirmDialog.findViewById(R.id.btn_kembali_ltpajak);
        TextInputLayout tilEdit = confirmDialog.findViewById(R.id.til_edit_lstandart);
        EditText editTextNama = confirmDialog.findViewById(R.id.et_nama_ltpajak);
        TextView textViewIsi = confirmDialog.findViewById(R.id.tv_isi_lstandart);
        TextView textViewHead = confirmDialog.findViewById(R.id.tv_header_lstandart);
        textViewHead.setText(R.string.confirm);
        textViewIsi.setText(R.string.are_you_sure_delete_the_data_will_be_also_deleted);
        buttonDelete.setText(R.string.delete);
        // Hiding the input row turns the shared layout into a plain yes-or-no prompt.
        tilEdit.setVisibility(View.GONE);
        buttonKembali.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DeleteCategoryClickListener.this.dialog.dismiss();
                confirmDialog.dismiss();
            }
        });
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The new helper is stored on the adapter, so other listeners sharing this adapter
                // see the replaced instance.
                DeleteCategoryClickListener.this.adapter.database = new DatabaseHelper(DeleteCategoryClickListener.this.adapter.context);
                SQLiteDatabase db = DeleteCategoryClickListener.this.adapter.database.getReadableDatabase();
                db.execSQL("DELETE FROM category WHERE id_category=" + DeleteCategoryClickListener.this.categoryId + ";");
                confirmDialog.dismiss();
                DeleteCategoryClickListener.this.dialog.dismiss();
                // The reload goes through the static activity instance, which must be non-null
                // when this button is pressed or the call throws a NullPointerException.
                CategoryActivity.instance.loadCategories();
                Toast.makeText(DeleteCategoryClickListener.this.adapter.context, R.string.category_was_deleted, Toast.LENGTH_SHORT).show();
                // interstitialAd is set or cleared by InterstitialLoadCallback; the cast requires
                // the adapter's context to be an Activity.
                if (DeleteCategoryClickListener.this.adapter.interstitialAd != null && !AdHelper.isAdFree(DeleteCategoryClickListener.this.adapter.context)) {
                    DeleteCategoryClickListener.this.adapter.interstitialAd.show((Activity) DeleteCategoryClickListener.this.adapter.context);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });
        confirmDialog.show();
    }
}

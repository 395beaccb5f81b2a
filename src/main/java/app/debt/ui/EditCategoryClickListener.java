/*
 * Turns the category view dialog's edit button into an edit form. Each click builds a new dialog
 * from the add-person layout, fills name and note with the values captured when the view dialog
 * was built, and wires back to CloseDialogClickListener and save to SaveCategoryClickListener. The
 * save listener receives the two EditTexts rather than their text, so it reads what the user has
 * typed when save is pressed, together with the id and both dialogs.
 */
package app.debt.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drasato.debtreceivablebalance.R;

import app.listeners.DialogFactory;

/**
 * Opens an edit dialog prefilled with the category's current name and note.
 */
public final class EditCategoryClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CategoryListAdapter adapter;
    public final String note;
    public final String categoryName;
    /**
     * Copied from the Category when the view dialog opened; the prefilled text is that snapshot,
     * not a fresh read.
     */
    public final int categoryId;

    public EditCategoryClickListener(CategoryListAdapter adapter, int categoryId, String categoryName, String note, Dialog dialog) {
        this.adapter = adapter;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.note = note;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final int id = this.categoryId;
        // The view dialog is passed on so that a successful save can close it along with the edit
        // dialog.
        final Dialog dialogLihatPerson = this.dialog;
        CategoryListAdapter categoryListAdapter = this.adapter;
        final Dialog dialog = new Dialog(categoryListAdapter.context);
        // Reuses the add-person layout. The header and button text are relabeled below for
        // editing.
        final Button buttonSimpanEditPerson = (Button) DialogFactory.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_add_person, R.id.btn_tambah_ltperson);
        Button buttonKembaliEditPerson = dialog.findViewById(R.id.btn_kembali_ltperson);
        EditText editTextKeteranganEditPerson = dialog.findViewById(R.id.et_keterangan_ltperson);
        EditText editTextNamaEditPerson = dialog.findViewById(R.id.et_nama_ltperson);
        TextView textViewHeadEditPerson = dialog.findViewById(R.id.tv_header_lstandart);
        textViewHeadEditPerson.setText(R.string.edit_category);
        buttonSimpanEditPerson.setText(R.string.save);
        editTextNamaEditPerson.setText(this.categoryName);
        editTextKeteranganEditPerson.setText(this.note);
        // Going back closes only the edit dialog; the view dialog stays open.
        buttonKembaliEditPerson.setOnClickListener(new CloseDialogClickListener(dialog));
        buttonSimpanEditPerson.setOnClickListener(new SaveCategoryClickListener(this.adapter, editTextNamaEditPerson, editTextKeteranganEditPerson, id, dialog, dialogLihatPerson));
        dialog.show();
    }
}

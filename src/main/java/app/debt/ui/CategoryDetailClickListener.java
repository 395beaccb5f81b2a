/*
 * Builds a read-only view of one Category on each click and wires the dialog's three buttons: back
 * dismisses it, edit hands id, name and note to EditCategoryClickListener, and delete hands the id
 * to DeleteCategoryClickListener. Both of those also get this dialog, so whatever they open sits
 * on top of it.
 */
package app.debt.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drasato.debtreceivablebalance.R;

import model.Category;

import app.listeners.DialogFactory;

/**
 * Opens a view dialog for one category, with edit and delete buttons.
 */
public final class CategoryDetailClickListener implements View.OnClickListener {
    public final CategoryListAdapter adapter;
    public final Category category;

    public CategoryDetailClickListener(CategoryListAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        int id = this.category.id;
        String name = this.category.name;
        String note = this.category.note;
        CategoryListAdapter categoryListAdapter = this.adapter;
        // Each click creates a new dialog. The edit and delete listeners receive it so that a
        // later step can close it.
        Dialog dialog = new Dialog(categoryListAdapter.context);
        // setupDialog runs first because it gives the dialog its layout; the findViewById lookups
        // below would find nothing before that. Its result is cast to Button, so the id passed
        // must name a Button.
        Button buttonBackLihatPerson = (Button) DialogFactory.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_lihat_person, R.id.btn_back_llperson);
        ImageButton imageButtonListLihatPerson = dialog.findViewById(R.id.ib_list_llperson);
        ImageButton imageButtonEditLihatPerson = dialog.findViewById(R.id.ib_edit_llperson);
        ImageButton imageButtonHapusLihatPerson = dialog.findViewById(R.id.ib_hapus_llperson);
        TextView editTextNoteLihatPerson = dialog.findViewById(R.id.et_note_llperson);
        TextView editTextNamaLihatPerson = dialog.findViewById(R.id.et_nama_llperson);
        TextView textViewHeadLihatPerson = dialog.findViewById(R.id.tv_header_llperson);
        // The header is set in code, so the same layout can carry a category title here.
        textViewHeadLihatPerson.setText(R.string.view_category);
        editTextNamaLihatPerson.setText(name);
        editTextNoteLihatPerson.setText(note);
        // The list button is hidden in this dialog.
        imageButtonListLihatPerson.setVisibility(View.GONE);
        buttonBackLihatPerson.setOnClickListener(new DismissClickListener(dialog));
        // Id, name and note are read from the Category when the click happens.
        imageButtonEditLihatPerson.setOnClickListener(new EditCategoryClickListener(this.adapter, id, name, note, dialog));
        // Delete receives only the id and this dialog, not the name or note.
        imageButtonHapusLihatPerson.setOnClickListener(new DeleteCategoryClickListener(this.adapter, dialog, id));
        dialog.show();
    }
}

/*
 * Opens a detail dialog for one person when clicked: DialogFactory sets up the dialog with the
 * person layout and returns its back button, then the name and note are shown in two text views.
 * Back dismisses the dialog, the edit button hands the person's id, name and note plus the dialog
 * to EditPersonListener, and the delete button hands the id and dialog to DeletePersonListener.
 */
package app.debt.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drasato.debtreceivablebalance.R;

import model.Person;

import app.listeners.DialogFactory;

public final class PersonDetailClickListener implements View.OnClickListener {
    public final PersonAdapter adapter;
    public final Person item;

    public PersonDetailClickListener(PersonAdapter adapter, Person item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Values are read from the item at click time, so changes made to that Person object
        // appear on the next click.
        int id = this.item.id;
        String name = this.item.name;
        String note = this.item.note;
        PersonAdapter personAdapter = this.adapter;
        // A new dialog is built on every click, on the adapter's context.
        Dialog dialog = new Dialog(personAdapter.context);
        Button buttonBackLihatPerson = (Button) DialogFactory.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_lihat_person, R.id.btn_back_llperson);
        ImageButton imageButtonListLihatPerson = dialog.findViewById(R.id.ib_list_llperson);
        ImageButton imageButtonEditLihatPerson = dialog.findViewById(R.id.ib_edit_llperson);
        ImageButton imageButtonHapusLihatPerson = dialog.findViewById(R.id.ib_hapus_llperson);
        TextView editTextNoteLihatPerson = dialog.findViewById(R.id.et_note_llperson);
        TextView editTextNamaLihatPerson = dialog.findViewById(R.id.et_nama_llperson);
        editTextNamaLihatPerson.setText(name);
        editTextNoteLihatPerson.setText(note);
        // The list button is hidden.
        imageButtonListLihatPerson.setVisibility(View.GONE);
        buttonBackLihatPerson.setOnClickListener(new DismissPersonClickListener(dialog));
        imageButtonEditLihatPerson.setOnClickListener(new EditPersonListener(this.adapter, id, name, note, dialog));
        // Each button gets its own listener object bound to this dialog, so listeners from earlier
        // clicks never act on it.
        imageButtonHapusLihatPerson.setOnClickListener(new DeletePersonListener(this.adapter, dialog, id));
        dialog.show();
    }
}

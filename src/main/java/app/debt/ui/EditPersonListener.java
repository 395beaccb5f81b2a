/*
 * Opens an edit dialog for one person on top of the dialog this listener came from, pre-filled
 * with the name and note given at construction. The back button closes only the edit dialog. The
 * save button hands both input fields, the person id, the edit dialog and the outer dialog to
 * SavePersonListener, which closes both after saving.
 */
package app.debt.ui;

import app.listeners.DialogFactory;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drasato.debtreceivablebalance.R;

public final class EditPersonListener implements View.OnClickListener {

    public final PersonAdapter adapter;
    public final int personId;
    public final String name;
    public final String note;
    public final Dialog dialog;

    public EditPersonListener(PersonAdapter adapter, int personId, String name, String note, Dialog dialog) {
        this.adapter = adapter;
        this.personId = personId;
        this.name = name;
        this.note = note;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int personId = this.personId;
        Dialog parentDialog = this.dialog;

        PersonAdapter adapter = this.adapter;

        Dialog dialog = new Dialog(adapter.context);
        Button btnTambah = (Button) DialogFactory.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_add_person, R.id.btn_tambah_ltperson);
        View btnKembali = dialog.findViewById(R.id.btn_kembali_ltperson);
        EditText etKeterangan = dialog.findViewById(R.id.et_keterangan_ltperson);
        EditText etNama = dialog.findViewById(R.id.et_nama_ltperson);

        TextView tvHeader = dialog.findViewById(R.id.tv_header_lstandart);
        tvHeader.setText(R.string.edit_person);
        btnTambah.setText(R.string.save);

        // These values come from construction time, not from the database, so a click shows what
        // the row held when this listener was made.
        etNama.setText(this.name);
        etKeterangan.setText(this.note);

        btnKembali.setOnClickListener(new DismissListener(dialog));
        btnTambah.setOnClickListener(new SavePersonListener(adapter, etNama, etKeterangan, personId, dialog, parentDialog));

        dialog.show();
    }
}

/*
 * Builds and shows the person sort dialog on click. The radio button matching the activity's
 * current sortChoice is pre-checked. Each radio button gets a listener holding one shared
 * one-element array. The apply button receives that array with the activity and dialog, and the
 * back button just dismisses.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drasato.debtreceivablebalance.PersonActivity;
import com.drasato.debtreceivablebalance.R;

/** @noinspection ClassCanBeRecord*/
public final class PersonSortDialogListener implements View.OnClickListener {
    private final PersonActivity activity;

    public PersonSortDialogListener(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A new dialog is built on every click, so no state from an earlier opening carries over.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_sort_person);

        Button buttonApply = dialog.findViewById(R.id.btn_apply_lsusun);
        Button btnBack = dialog.findViewById(R.id.btn_kembali_lsusun);
        RadioGroup rgCustomAscDesc = dialog.findViewById(R.id.rg_lsusun);
        RadioButton rbNoteDesc = dialog.findViewById(R.id.rb_notedesc_lsusun);
        RadioButton rbNoteAsc = dialog.findViewById(R.id.rb_noteasc_lsusun);
        RadioButton rbNameDesc = dialog.findViewById(R.id.rb_namadesc_lsusun);
        RadioButton rbNameAsc = dialog.findViewById(R.id.rb_namaasc_lsusun);
        TextView headerSortText = dialog.findViewById(R.id.tv_header_lsusun);

        // This pre-check runs before any change listener is attached, so it does not write to
        // sortValues. The array stays "" until the user picks a different option. A sortChoice
        // outside the four listed values leaves every button unchecked.
        switch (activity.sortChoice) {
            case "name asc" -> rbNameAsc.setChecked(true);
            case "name desc" -> rbNameDesc.setChecked(true);
            case "note asc" -> rbNoteAsc.setChecked(true);
            case "note desc" -> rbNoteDesc.setChecked(true);
        }

        btnBack.setOnClickListener(new DialogCloseListener(dialog));

        // A one-element array gives the listeners and the apply handler one shared, mutable slot;
        // all of them hold the same reference.
        final String[] sortValues = {""};

        rbNameDesc.setOnCheckedChangeListener(new NameDescCheckedListener(sortValues));
        rbNoteAsc.setOnCheckedChangeListener(new NoteAscListener(sortValues));
        rbNoteDesc.setOnCheckedChangeListener(new NoteDescListener(sortValues));
        rbNameAsc.setOnCheckedChangeListener(new SortByNameAscListener(sortValues));

        buttonApply.setOnClickListener(new ApplySortClickListener(activity,
                sortValues, dialog));

        dialog.show();
    }
}

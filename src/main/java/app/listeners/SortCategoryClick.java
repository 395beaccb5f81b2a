/*
 * Builds and shows the category sort dialog on click, reusing the person sort layout under a
 * category title. The radio for the current CategoryActivity.sortChoice starts checked. Each of
 * the four radios and the apply button gets a listener holding the same sortValues array, so a
 * value stored in slot 0 by one is seen by the others.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drasato.debtreceivablebalance.CategoryActivity;
import com.drasato.debtreceivablebalance.R;

public final class SortCategoryClick implements View.OnClickListener {
    public final CategoryActivity activity;

    public SortCategoryClick(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final Dialog sortDialog = new Dialog(activity);
        sortDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sortDialog.setContentView(R.layout.layout_sort_person);
        final Button applyButton, backButton;
        final RadioGroup sortGroup;
        final RadioButton nameDescending, nameAscending, noteDescending, noteAscending;
        applyButton = sortDialog.findViewById(R.id.btn_apply_lsusun);
        backButton = sortDialog.findViewById(R.id.btn_kembali_lsusun);
        sortGroup = sortDialog.findViewById(R.id.rg_lsusun);
        noteDescending = sortDialog.findViewById(R.id.rb_notedesc_lsusun);
        noteAscending = sortDialog.findViewById(R.id.rb_noteasc_lsusun);
        nameDescending = sortDialog.findViewById(R.id.rb_namadesc_lsusun);
        nameAscending = sortDialog.findViewById(R.id.rb_namaasc_lsusun);
        TextView tv_header_lsusun = sortDialog.findViewById(R.id.tv_header_lsusun);
        tv_header_lsusun.setText(R.string.category_sort_by);

        // The radio for the current sortChoice starts checked. An unrecognised order leaves all
        // four unchecked.
        switch (activity.sortChoice) {
            case "name desc":
                nameDescending.setChecked(true);
                break;
            case "note desc":
                noteDescending.setChecked(true);
                break;
            case "name asc":
                nameAscending.setChecked(true);
                break;
            case "note asc":
                noteAscending.setChecked(true);
                break;
        }
        // Back only dismisses the dialog, leaving sortValues and sortChoice untouched.
        backButton.setOnClickListener(new DialogDismissButtonClick(sortDialog));
        // The initial checks run before any listener is attached, so none fires for them. Slot 0
        // stays empty until the user changes a radio.
        final String[] sortValues = {""};

        nameDescending.setOnCheckedChangeListener(new NameDescSortListener(sortValues));
        noteAscending.setOnCheckedChangeListener(new NoteAscSortListener(sortValues));
        noteDescending.setOnCheckedChangeListener(new NoteCheckListener(sortValues));
        nameAscending.setOnCheckedChangeListener(new SortNameAscListener(sortValues));
        // SortConfirmListener gets the activity, the same array as the four radio listeners, and
        // the dialog.
        applyButton.setOnClickListener(new SortConfirmListener(activity, sortValues, sortDialog));

        sortDialog.show();
    }
}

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

/**
 * Opens the category sort dialog. It reuses the person sort layout with a category header.
 */
public final class SortCategoryClick implements View.OnClickListener {
    public final CategoryActivity activity;

    public SortCategoryClick(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final Dialog sList = new Dialog(activity);
        sList.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sList.setContentView(R.layout.layout_sort_person);
        final Button applyButton, backButton;
        final RadioGroup sortGroup;
        final RadioButton nDescending, nAscending, dDescending, dAscending;
        applyButton = sList.findViewById(R.id.btn_apply_lsusun);
        backButton = sList.findViewById(R.id.btn_kembali_lsusun);
        sortGroup = sList.findViewById(R.id.rg_lsusun);
        dDescending = sList.findViewById(R.id.rb_notedesc_lsusun);
        dAscending = sList.findViewById(R.id.rb_noteasc_lsusun);
        nDescending = sList.findViewById(R.id.rb_namadesc_lsusun);
        nAscending = sList.findViewById(R.id.rb_namaasc_lsusun);
        TextView tv_header_lsusun = sList.findViewById(R.id.tv_header_lsusun);
        tv_header_lsusun.setText(R.string.category_sort_by);

        // The radio for the current nameSortOrder starts checked. An unrecognised order leaves all
        // four unchecked.
        switch (activity.nameSortOrder) {
            case "name desc":
                nDescending.setChecked(true);
                break;
            case "note desc":
                dDescending.setChecked(true);
                break;
            case "name asc":
                nAscending.setChecked(true);
                break;
            case "note asc":
                dAscending.setChecked(true);
                break;
        }
        backButton.setOnClickListener(new DialogDismissButtonClick(sList));
        // One-element array acting as a mutable holder. The radio listeners write the chosen key
        // into it, and SortConfirmListener reads it.
        final String[] sortValues = {""};

        nDescending.setOnCheckedChangeListener(new NameDescSortListener(sortValues));
        dAscending.setOnCheckedChangeListener(new NoteAscSortListener(sortValues));
        dDescending.setOnCheckedChangeListener(new NoteCheckListener(sortValues));
        nAscending.setOnCheckedChangeListener(new SortNameAscListener(sortValues));
        // The chosen key stays "" unless a radio's listener fires before Apply is clicked.
        applyButton.setOnClickListener(new SortConfirmListener(activity, sortValues, sList));

        sList.show();
    }
}

/*
 * Opens the receivable sort and filter dialog. It reads every category and person row into fresh
 * lists on the fragment and shows them in lists that checkboxes reveal. It pre-checks the radio
 * button matching the fragment's sortOrder and hands the choice to ReceivableFilterApplyListener.
 * The radio listeners and the apply listener share the one-element array sort: a radio change
 * writes a token such as dateasc into sort[0], and applying reads it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.debt.ui.CategorySortAdapter;
import app.debt.ui.PersonSortAdapter;
import app.listeners.DialogFactory;
import database.DatabaseHelper;
import com.drasato.debtreceivablebalance.R;
import model.Category;
import model.Person;
import app.util.ListUtils;

import java.util.ArrayList;

public final class ReceivableSortDialogOpener
        implements View.OnClickListener {

    public final ReceivableFragment fragment;

    public ReceivableSortDialogOpener(ReceivableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(fragment.getActivity());
        // The view returned by setupDialog serves as the sort layout's apply button.
        Button        apply = (Button) DialogFactory.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_sort_debt, R.id.btn_apply_lsusun);
        Button        close = dialog.findViewById(R.id.btn_kembali_lsusun);

        ListView lvCategory = dialog.findViewById(R.id.lv_category);
        CheckBox cbCategory = dialog.findViewById(R.id.cb_category);
        ListView lvPerson = dialog.findViewById(R.id.lv_person);
        CheckBox cbPerson = dialog.findViewById(R.id.cb_person);
        RadioGroup rgSort = dialog.findViewById(R.id.rg_lsusun);
        RadioButton rbCostDesc = dialog.findViewById(R.id.rb_costdesc_lsusun);
        RadioButton rbCostAsc = dialog.findViewById(R.id.rb_costasc_lsusun);
        RadioButton rbDateDesc = dialog.findViewById(R.id.rb_datedesc_lsusun);
        RadioButton rbDateAsc = dialog.findViewById(R.id.rb_dateasc_lsusun);
        TextView      tvTitle = dialog.findViewById(R.id.tv_header_lsusun);

        // Both lists start hidden until their checkboxes reveal them.
        lvCategory.setVisibility(View.GONE);
        lvPerson.setVisibility(View.GONE);
        tvTitle.setText(R.string.receivable_setup);

        // Replaces the fragment's helper; the database opened from it is closed once both queries
        // are read.
        fragment.dbHelper = new DatabaseHelper(fragment.getActivity());
        SQLiteDatabase db = fragment.dbHelper.getReadableDatabase();

        // Fresh lists each time, so reopening the dialog does not append to the previous rows.
        fragment.categories = new ArrayList<>();
        fragment.persons = new ArrayList<>();

        Cursor cCategory = db.rawQuery("SELECT * FROM category;", null);
        if (cCategory.getCount() != 0) {
            fragment.categories.clear();
            while (cCategory.moveToNext()) {
                // Columns are read by position from SELECT *, so the table must keep id, name and
                // note as its first three columns.
                int idCategory = cCategory.getInt(0);
                String NamaCategory = cCategory.getString(1);
                String CategoryNote = cCategory.getString(2);
                Category category = new Category(idCategory, NamaCategory, CategoryNote);
                fragment.categories.add(category);
            }
        }
        cCategory.close();

        Cursor cPerson = db.rawQuery("SELECT * FROM person;", null);
        if (cPerson.getCount() != 0) {
            fragment.persons.clear();
            while (cPerson.moveToNext()) {
                int idPerson = cPerson.getInt(0);
                String NamaPerson = cPerson.getString(1);
                String PersonNote = cPerson.getString(2);
                Person person = new Person(idPerson, NamaPerson, PersonNote);
                fragment.persons.add(person);
            }
        }
        cPerson.close();
        db.close();
        // The adapters receive the fragment's own lists built above.
        lvPerson.setAdapter(new PersonSortAdapter(fragment.getActivity(),fragment.persons, "receivable"));
        lvCategory.setAdapter(new CategorySortAdapter(fragment.getActivity(),fragment.categories, "receivable"));
        fragment.getActivity();
        // Runs after setAdapter, so each list it receives already holds its rows.
        ListUtils.setListViewHeight(lvPerson);
        ListUtils.setListViewHeight(lvCategory);

        // Opening the dialog clears the category and person filters, even if it is then closed without
        // applying.
        fragment.categoryFilter="";
        fragment.personFilter="";
        // The match runs before any radio listener is attached, so this pre-check writes nothing
        // into sort. A sortOrder matching no case leaves every button unchecked.
        switch (fragment.sortOrder) {
            case "cost desc": rbCostDesc.setChecked(true); break;
            case "cost asc": rbCostAsc.setChecked(true); break;
            case "date desc": rbDateDesc.setChecked(true); break;
            case "date asc": rbDateAsc.setChecked(true); break;
        }
        // Example: sortOrder is date asc, so Date asc starts checked and sort[0] stays empty.
        // Tapping Date desc makes it datedesc, and applying then reads that token. Applying with
        // no change passes the empty string.
        String[] sort ={""};
        rbDateAsc.setOnCheckedChangeListener(new DateAscSortListener(sort));
        rbDateDesc.setOnCheckedChangeListener(new DateDescSortListener(sort));
        rbCostAsc.setOnCheckedChangeListener(new CostAscFilterListener(sort));
        rbCostDesc.setOnCheckedChangeListener(new SortOrderCheckListener(sort));
        cbCategory.setOnCheckedChangeListener(new ListToggleVisibilityListener(lvCategory));
        cbPerson.setOnCheckedChangeListener(new ListVisibilitySwitchListener(lvPerson));
        close.setOnClickListener(new DialogCloseClickListener(dialog));
        apply.setOnClickListener(new ReceivableFilterApplyListener(fragment, sort, lvCategory, lvPerson, dialog));
        dialog.show();
    }
}

package app.ui.dialog;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.debt.ui.CategorySortAdapter;
import app.debt.ui.PersonSortAdapter;
import app.listeners.DialogFactory;
import model.Category;
import model.Person;
import database.DatabaseHelper;
import app.util.ListUtils;

import com.drasato.debtreceivablebalance.R;

import java.util.ArrayList;

/**
 * Builds the debt sort and filter dialog, with a category list, a person list and four sort
 * radios.
 */
public final class SortDialogClickListener implements View.OnClickListener {

    public final DebtFragment fragment;

    public SortDialogClickListener(DebtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DebtFragment currentInstance = DebtFragment.instance;
        final DebtFragment debtFragment = fragment;

        Dialog dialog1 = new Dialog(debtFragment.getActivity());
        final Button button1 = (Button) DialogFactory.setupDialog(dialog1, 1, R.layout.layout_sort_debt, R.id.btn_apply_lsusun);
        Button button2 = (Button) dialog1.findViewById(R.id.btn_kembali_lsusun);
        final ListView listView = (ListView) dialog1.findViewById(R.id.lv_category);
        final CheckBox checkBox1 = (CheckBox) dialog1.findViewById(R.id.cb_category);
        final ListView listView2 = (ListView) dialog1.findViewById(R.id.lv_person);
        final CheckBox checkBox2 = (CheckBox) dialog1.findViewById(R.id.cb_person);
        final RadioGroup radioGroup = (RadioGroup) dialog1.findViewById(R.id.rg_lsusun);
        final RadioButton radioButton1 = (RadioButton) dialog1.findViewById(R.id.rb_costdesc_lsusun);
        final RadioButton radioButton2 = (RadioButton) dialog1.findViewById(R.id.rb_costasc_lsusun);
        final RadioButton radioButton3 = (RadioButton) dialog1.findViewById(R.id.rb_datedesc_lsusun);
        final RadioButton radioButton4 = (RadioButton) dialog1.findViewById(R.id.rb_dateasc_lsusun);
        final TextView textView = (TextView) dialog1.findViewById(R.id.tv_header_lsusun);

        // Both lists start hidden. The checkbox listeners below are given the lists so they can
        // show or hide them.
        listView.setVisibility(View.GONE);
        listView2.setVisibility(View.GONE);

        debtFragment.dbHelper = new DatabaseHelper(debtFragment.getActivity());
        SQLiteDatabase db = debtFragment.dbHelper.getReadableDatabase();

        debtFragment.categories = new ArrayList<Category>();
        debtFragment.persons = new ArrayList<Person>();
        Cursor categoryCursor = db.rawQuery("SELECT * FROM category;", null);
        if (categoryCursor.getCount() != 0) {
            debtFragment.categories.clear();
            while (categoryCursor.moveToNext()) {
                // SELECT * reads by column position, so the category table's columns must stay in
                // the order id, name, type.
                final int categoryId = categoryCursor.getInt(0);
                final String name = categoryCursor.getString(1);
                final String categoryType = categoryCursor.getString(2);
                debtFragment.categories.add(new Category(categoryId, name, categoryType));
            }
        }
        categoryCursor.close();

        Cursor pesonsCursor = db.rawQuery("SELECT * FROM person;", null);
        if (pesonsCursor.getCount() != 0) {
            debtFragment.persons.clear();
            while (pesonsCursor.moveToNext()) {
                final int personsId = pesonsCursor.getInt(0);
                final String name2 = pesonsCursor.getString(1);
                // Same rule for the person table: columns must be in the order id, name, address.
                final String adress = pesonsCursor.getString(2);
                debtFragment.persons.add(new Person(personsId, name2, adress));
            }
        }
        pesonsCursor.close();

        listView2.setAdapter(new PersonSortAdapter(debtFragment.getActivity(),
                debtFragment.persons, "debt"));

        listView.setAdapter(new CategorySortAdapter(debtFragment.getActivity(),
                debtFragment.categories, "debt"));

        ListUtils.setListViewHeight(listView2);
        ListUtils.setListViewHeight(listView);

        // Both fields are cleared each time the dialog opens, before anything is applied.
        debtFragment.sortOrder = "";
        debtFragment.yearFilter = "";
        // Switching on a String throws if dateFilter is null. A value outside these four cases
        // leaves no radio checked.
        switch (debtFragment.dateFilter) {
            case "cost asc":
                radioButton2.setChecked(true);
                break;
            case "cost desc":
                radioButton1.setChecked(true);
                break;
            case "date desc":
                radioButton3.setChecked(true);
                break;
            case "date asc":
                radioButton4.setChecked(true);
                break;
        }

        // A one-slot array works as a mutable holder shared by the radio listeners and the apply
        // listener. It starts as "", and each radio writes its own key, for example "dateasc".
        final String[] selectFilter = new String[1];
        selectFilter[0] = "";

        // Listeners are attached after the preselection above, so that setChecked writes nothing
        // here. Applying without touching a radio sends "".
        radioButton4.setOnCheckedChangeListener(new DateAscCheckListener(selectFilter));
        radioButton3.setOnCheckedChangeListener(new DateDescFilterListener(selectFilter));
        radioButton2.setOnCheckedChangeListener(new CostAscSortListener(selectFilter));
        radioButton1.setOnCheckedChangeListener(new CostDescSortListener(selectFilter));
        checkBox1.setOnCheckedChangeListener(new ToggleVisibilityListener(listView));
        checkBox2.setOnCheckedChangeListener(new ListVisibilityToggleListener(listView2));

        button2.setOnClickListener(new SortDialogDismissListener(dialog1));
        button1.setOnClickListener(new DebtFilterApplyListener(debtFragment, selectFilter, listView, listView2, dialog1));
        dialog1.show();
    }
}

/*
 * Opens a sort-and-filter dialog for a DebtFragment. It reloads every category and person row from
 * SQLite into the fragment's lists, shows them in two lists that start hidden, and gives each
 * checkbox a listener holding its list. It then checks the radio button that matches the
 * fragment's current sortOrder. The four sort radios write their key into a shared one-element
 * array, which DebtFilterApplyListener receives together with both lists and the dialog when apply
 * is pressed.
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
import model.Category;
import model.Person;
import database.DatabaseHelper;
import app.util.ListUtils;

import com.drasato.debtreceivablebalance.R;

import java.util.ArrayList;

public final class SortDialogClickListener implements View.OnClickListener {

    public final DebtFragment fragment;

    public SortDialogClickListener(DebtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final DebtFragment debtFragment = fragment;

        Dialog dialog = new Dialog(debtFragment.getActivity());
        // setupDialog is given the window feature, the layout and the apply id, and returns the
        // view for that id, which is cast to Button.
        final Button applyButton = (Button) DialogFactory.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_sort_debt, R.id.btn_apply_lsusun);
        Button backButton = dialog.findViewById(R.id.btn_kembali_lsusun);
        final ListView categoryList = dialog.findViewById(R.id.lv_category);
        final CheckBox categoryCheck = dialog.findViewById(R.id.cb_category);
        final ListView personList = dialog.findViewById(R.id.lv_person);
        final CheckBox personCheck = dialog.findViewById(R.id.cb_person);
        final RadioGroup radioGroup = dialog.findViewById(R.id.rg_lsusun);
        final RadioButton costDescButton = dialog.findViewById(R.id.rb_costdesc_lsusun);
        final RadioButton costAscButton = dialog.findViewById(R.id.rb_costasc_lsusun);
        final RadioButton dateDescButton = dialog.findViewById(R.id.rb_datedesc_lsusun);
        final RadioButton dateAscButton = dialog.findViewById(R.id.rb_dateasc_lsusun);
        final TextView titleView = dialog.findViewById(R.id.tv_header_lsusun);

        categoryList.setVisibility(View.GONE);
        personList.setVisibility(View.GONE);

        // Replaces the fragment's dbHelper with a new helper before the two queries.
        debtFragment.dbHelper = new DatabaseHelper(debtFragment.getActivity());
        SQLiteDatabase db = debtFragment.dbHelper.getReadableDatabase();

        // New lists are assigned on every open, so the clear calls below act on these fresh, empty
        // lists.
        debtFragment.categories = new ArrayList<Category>();
        debtFragment.persons = new ArrayList<Person>();
        Cursor categoryCursor = db.rawQuery("SELECT * FROM category;", null);
        if (categoryCursor.getCount() != 0) {
            debtFragment.categories.clear();
            // Columns are read by position, following the SELECT * order: 0 is the id, 1 the name
            // and 2 the type.
            while (categoryCursor.moveToNext()) {
                final int categoryId = categoryCursor.getInt(0);
                final String name = categoryCursor.getString(1);
                final String categoryType = categoryCursor.getString(2);
                debtFragment.categories.add(new Category(categoryId, name, categoryType));
            }
        }
        categoryCursor.close();

        Cursor personCursor = db.rawQuery("SELECT * FROM person;", null);
        if (personCursor.getCount() != 0) {
            debtFragment.persons.clear();
            while (personCursor.moveToNext()) {
                // Same positional read: 0 is the id, 1 the name and 2 the address.
                final int personId = personCursor.getInt(0);
                final String personName = personCursor.getString(1);
                final String address = personCursor.getString(2);
                debtFragment.persons.add(new Person(personId, personName, address));
            }
        }
        personCursor.close();

        personList.setAdapter(new PersonSortAdapter(debtFragment.getActivity(),
                debtFragment.persons, "debt"));

        categoryList.setAdapter(new CategorySortAdapter(debtFragment.getActivity(),
                debtFragment.categories, "debt"));

        // Runs after the adapters are set, so each height is computed from the rows that were just
        // loaded.
        ListUtils.setListViewHeight(personList);
        ListUtils.setListViewHeight(categoryList);

        // Both filters are reset on every open, before any choice is applied.
        debtFragment.personFilter = "";
        debtFragment.categoryFilter = "";
        // Switching on a String throws if sortOrder is null. A value outside these four cases
        // leaves no radio checked.
        switch (debtFragment.sortOrder) {
            case "cost asc":
                costAscButton.setChecked(true);
                break;
            case "cost desc":
                costDescButton.setChecked(true);
                break;
            case "date desc":
                dateDescButton.setChecked(true);
                break;
            case "date asc":
                dateAscButton.setChecked(true);
                break;
        }

        // Shared by the four radio listeners and the apply listener. It starts empty, so if no
        // radio changes, the apply listener gets an empty string.
        final String[] selectFilter = new String[1];
        selectFilter[0] = "";

        // Attached after the switch has preselected a radio, so the preselection does not write
        // into selectFilter.
        dateAscButton.setOnCheckedChangeListener(new DateAscCheckListener(selectFilter));
        dateDescButton.setOnCheckedChangeListener(new DateDescFilterListener(selectFilter));
        costAscButton.setOnCheckedChangeListener(new CostAscSortListener(selectFilter));
        costDescButton.setOnCheckedChangeListener(new CostDescSortListener(selectFilter));
        categoryCheck.setOnCheckedChangeListener(new ToggleVisibilityListener(categoryList));
        personCheck.setOnCheckedChangeListener(new ListVisibilityToggleListener(personList));

        backButton.setOnClickListener(new SortDialogDismissListener(dialog));
        // The apply listener gets the shared array, not a copy, so it reads whatever the radios
        // last wrote.
        applyButton.setOnClickListener(new DebtFilterApplyListener(debtFragment, selectFilter, categoryList, personList, dialog));
        dialog.show();
    }
}

/*
 * Builds and shows the receivable sort and filter dialog on click. It loads all category and
 * person rows into new lists on the activity and binds them to sort adapters in two lists, which
 * start hidden. The radio button for the current sortOrder is pre-checked. Checkbox and radio
 * listeners are attached, and the apply handler receives the shared sort array, both lists and the
 * dialog.
 */
package app.listeners;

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

import database.DatabaseHelper;
import app.debt.ui.CategorySortAdapter;
import app.debt.ui.PersonSortAdapter;
import model.Category;
import model.Person;
import app.util.ListUtils;
import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.ReceivableActivity;

import java.util.ArrayList;

/** @noinspection ClassCanBeRecord*/
public final class ReceivableSortDialogListener implements View.OnClickListener {
    private final ReceivableActivity activity;

    public ReceivableSortDialogListener(ReceivableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_sort_debt);

        Button buttonApply = dialog.findViewById(R.id.btn_apply_lsusun);
        Button btnBack = dialog.findViewById(R.id.btn_kembali_lsusun);
        ListView lvCategory = dialog.findViewById(R.id.lv_category);
        CheckBox cbCategory = dialog.findViewById(R.id.cb_category);
        ListView lvPerson = dialog.findViewById(R.id.lv_person);
        CheckBox cbPerson = dialog.findViewById(R.id.cb_person);
        RadioGroup rgDateCostAscDesc = dialog.findViewById(R.id.rg_lsusun);
        RadioButton rbCostDesc = dialog.findViewById(R.id.rb_costdesc_lsusun);
        RadioButton rbCostAsc = dialog.findViewById(R.id.rb_costasc_lsusun);
        RadioButton rbDateDesc = dialog.findViewById(R.id.rb_datedesc_lsusun);
        RadioButton rbDateAsc = dialog.findViewById(R.id.rb_dateasc_lsusun);
        TextView headerSortText = dialog.findViewById(R.id.tv_header_lsusun);

        // Both lists start GONE each time the dialog opens; the checkbox listeners attached
        // further down receive these lists.
        lvCategory.setVisibility(View.GONE);
        lvPerson.setVisibility(View.GONE);

        headerSortText.setText(R.string.receivable_setup);

        SQLiteDatabase mDb;
        // A new DatabaseHelper is assigned to the activity on each opening and a readable database
        // is taken from it.
        activity.db = new DatabaseHelper(activity);
        mDb = activity.db.getReadableDatabase();

        // New lists on every opening mean rows from an earlier opening are never doubled; with no
        // rows a list simply stays empty.
        activity.categoryItems = new ArrayList<>();
        activity.personItems = new ArrayList<>();

        Cursor c;

        c = mDb.rawQuery("SELECT * FROM category;", null);
        if (c.getCount() != 0) {
            activity.categoryItems.clear();
            while (c.moveToNext()) {
                // Columns are read by position: 0 as the int id, 1 as the name, 2 as the detail.
                // This depends on the column order that SELECT * returns.
                int catId = c.getInt(0);
                String catName = c.getString(1);
                String catDetail = c.getString(2);
                Category category = new Category(catId, catName, catDetail);
                activity.categoryItems.add(category);
            }
        }
        // The cursor is closed before the variable is reused for the person query.
        c.close();

        c = mDb.rawQuery("SELECT * FROM person;", null);
        if (c.getCount() != 0) {
            activity.personItems.clear();
            while (c.moveToNext()) {
                int personId = c.getInt(0);
                String personName = c.getString(1);
                String personDetail = c.getString(2);
                Person person = new Person(personId, personName, personDetail);
                activity.personItems.add(person);
            }
        }
        c.close();

        // The person list uses PersonSortAdapter and categories use CategorySortAdapter, both
        // tagged "receivable".
        PersonSortAdapter personAdapter = new PersonSortAdapter(activity,
                activity.personItems, "receivable");
        lvPerson.setAdapter(personAdapter);

        CategorySortAdapter categoryAdapter = new CategorySortAdapter(activity,
                activity.categoryItems, "receivable");
        lvCategory.setAdapter(categoryAdapter);

        // Runs after setAdapter, so each list already has its adapter and items when passed in.
        ListUtils.setListViewHeight(lvPerson);
        ListUtils.setListViewHeight(lvCategory);

        // Both filters start empty on every opening, whatever an earlier apply left in them.
        activity.categoryFilter = "";
        activity.personFilter = "";

        // Pre-checking happens before the radio listeners are attached, so sortValues stays ""
        // unless the user changes the choice. A sortOrder outside the four cases checks no button.
        switch (activity.sortOrder) {
            case "cost desc" -> rbCostDesc.setChecked(true);
            case "cost asc" -> rbCostAsc.setChecked(true);
            case "date desc" -> rbDateDesc.setChecked(true);
            case "date asc" -> rbDateAsc.setChecked(true);
        }

        // One-element array shared by reference between the four radio listeners and the apply
        // handler.
        final String[] sortValues = {""};

        rbDateAsc.setOnCheckedChangeListener(new DateAscListener(sortValues));
        rbDateDesc.setOnCheckedChangeListener(new DateDescListener(sortValues));
        rbCostAsc.setOnCheckedChangeListener(new SortCostAscListener(sortValues));
        rbCostDesc.setOnCheckedChangeListener(new SortCostDescListener(sortValues));
        cbCategory.setOnCheckedChangeListener(new ToggleVisibilityListener(lvCategory));
        cbPerson.setOnCheckedChangeListener(new ToggleListVisibilityListener(lvPerson));

        btnBack.setOnClickListener(new DialogDismissClick(dialog));

        buttonApply.setOnClickListener(new ApplyReceivableSortClick(activity,
                sortValues, lvCategory, lvPerson, dialog));

        dialog.show();
    }
}

/*
 * Builds and shows the sort-and-filter dialog for the debt screen each time its view is clicked.
 * It reloads every category and person row into the activity's lists and feeds them to the two
 * sort adapters. It then pre-checks the radio button matching the activity's sortOrder and wires
 * the radio buttons to write their choice into a one-element selectedSort array. That array, both
 * lists and the dialog go to DebtSortApplyListener, which runs when apply is tapped.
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

import app.debt.ui.CategorySortAdapter;
import app.debt.ui.PersonSortAdapter;
import model.Category;
import model.Person;
import database.DatabaseHelper;
import app.util.ListUtils;
import com.drasato.debtreceivablebalance.DebtActivity;
import com.drasato.debtreceivablebalance.R;

import java.util.ArrayList;

public final class DebtSortDialogListener implements View.OnClickListener {
    public final DebtActivity activity;

    public DebtSortDialogListener(DebtActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click builds a fresh Dialog and re-reads the database, so nothing from an earlier
     * opening is reused except what is stored on the activity.
     */
    @Override
    public final void onClick(View view) {
        DebtActivity debtActivity = this.activity;
        Dialog dialog = new Dialog(debtActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_sort_debt);
        Button applyButton = dialog.findViewById(R.id.btn_apply_lsusun);
        Button backButton = dialog.findViewById(R.id.btn_kembali_lsusun);
        ListView categoryList = dialog.findViewById(R.id.lv_category);
        CheckBox categoryCheck = dialog.findViewById(R.id.cb_category);
        ListView personList = dialog.findViewById(R.id.lv_person);
        CheckBox personCheck = dialog.findViewById(R.id.cb_person);
        RadioGroup sortGroup = dialog.findViewById(R.id.rg_lsusun);
        RadioButton costDescButton = dialog.findViewById(R.id.rb_costdesc_lsusun);
        RadioButton costAscButton = dialog.findViewById(R.id.rb_costasc_lsusun);
        RadioButton dateDescButton = dialog.findViewById(R.id.rb_datedesc_lsusun);
        RadioButton dateAscButton = dialog.findViewById(R.id.rb_dateasc_lsusun);
        TextView headerText = dialog.findViewById(R.id.tv_header_lsusun);
        // Both lists start hidden, and each is handed only to its own checkbox's listener below.
        categoryList.setVisibility(View.GONE);
        personList.setVisibility(View.GONE);

        // The new helper is kept in db, and the read handle comes from it.
        SQLiteDatabase db = (debtActivity.db = new DatabaseHelper(debtActivity)).getReadableDatabase();
        // Fresh lists replace those from any earlier opening, so rows never pile up across
        // openings; an empty table leaves its list empty.
        debtActivity.categoryItems = new ArrayList<>();
        debtActivity.personItems = new ArrayList<>();
        Cursor cursor;
        if ((cursor = db.rawQuery("SELECT * FROM category;", null)).getCount() != 0) {
            debtActivity.categoryItems.clear();

            while(cursor.moveToNext()) {
                // SELECT * is read by column position: the id in column 0, then two text columns,
                // so the table's column order must match the Category constructor's argument
                // order.
                int categoryId = cursor.getInt(0);
                String categoryName = cursor.getString(1);
                String categoryExtra = cursor.getString(2);
                debtActivity.categoryItems.add(new Category(categoryId, categoryName, categoryExtra));
            }

        }
        cursor.close();

        if ((cursor = db.rawQuery("SELECT * FROM person;", null)).getCount() != 0) {
            debtActivity.personItems.clear();

            while(cursor.moveToNext()) {
                // Person rows are read by position the same way, so the person table's column
                // order must match the Person constructor's arguments.
                int personId = cursor.getInt(0);
                String personName = cursor.getString(1);
                String personExtra = cursor.getString(2);
                debtActivity.personItems.add(new Person(personId, personName, personExtra));
            }
        }
        cursor.close();
        // The database is closed once both lists are filled, and the adapters below work only from
        // the in-memory lists.
        db.close();

        personList.setAdapter(new PersonSortAdapter(debtActivity, debtActivity.personItems, "debt"));
        categoryList.setAdapter(new CategorySortAdapter(debtActivity, debtActivity.categoryItems, "debt"));
        ListUtils.setListViewHeight(personList);
        ListUtils.setListViewHeight(categoryList);

        // Opening the dialog clears personFilter and categoryFilter on the activity, even if the user
        // never taps apply.
        debtActivity.personFilter = "";
        debtActivity.categoryFilter = "";
        // A sortOrder matching no case leaves every radio button unchecked, and a null sortOrder
        // would throw NullPointerException from the string switch.
        switch(debtActivity.sortOrder) {
            case "date desc":
                dateDescButton.setChecked(true);
                break;
            case "date asc":
                dateAscButton.setChecked(true);
                break;
            case "cost desc":
                costDescButton.setChecked(true);
                break;
            case "cost asc":
                costAscButton.setChecked(true);
        }

        // A one-element array serves as a shared mutable slot: each radio listener writes into
        // index 0 and the apply listener reads the same array. The buttons were checked above,
        // before these listeners were attached, so the pre-selection writes nothing here and the
        // slot stays "" until the user picks a button.
        String[] selectedSort = new String[1];
        selectedSort[0] = "";

        dateAscButton.setOnCheckedChangeListener(new SortByDateAscListener(selectedSort));
        dateDescButton.setOnCheckedChangeListener(new SortByDateDescListener(selectedSort));
        costAscButton.setOnCheckedChangeListener(new SortByCostAscListener(selectedSort));
        costDescButton.setOnCheckedChangeListener(new CostDescCheckedListener(selectedSort));

        categoryCheck.setOnCheckedChangeListener(new ListVisibilityToggleListener(categoryList));
        personCheck.setOnCheckedChangeListener(new ListVisibilityFlipListener(personList));
        backButton.setOnClickListener(new DebtSortDismissListener(dialog));

        // Apply receives the selectedSort reference, not a copy, so it sees every write the radio
        // listeners make after the dialog opens.
        applyButton.setOnClickListener(new DebtSortApplyListener(debtActivity, selectedSort, categoryList, personList, dialog));
        dialog.show();
    }
}

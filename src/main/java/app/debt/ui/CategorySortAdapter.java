/*
 * Backs a ListView of category checkboxes that build an id filter for the debt or receivable
 * screen. getView inflates or recycles a row, then installs a listener that, on each tick change,
 * rewrites categoryFilter on DebtFragment.instance when type is "debt" and on
 * ReceivableFragment.instance otherwise. Additions append the id, with a comma only when the list
 * is non-empty, and removals go through withoutId, which PersonSortAdapter also uses. The
 * fragment's instance and its filter string must be non-null before any checkbox changes.
 */
package app.debt.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.drasato.debtreceivablebalance.R;

import app.ui.dialog.DebtFragment;
import app.ui.dialog.ReceivableFragment;

import java.util.ArrayList;

import model.Category;

/**
 * Checkbox list of categories. Ticking a checkbox appends the category id to a comma-separated
 * filter on the debt or receivable fragment; unticking takes it out.
 */
public final class CategorySortAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Category> items;
    /**
     * Compared to "debt" inside each listener; any other non-null value selects the receivable
     * fragment, and a null value throws when a checkbox changes.
     */
    public final String type;

    public CategorySortAdapter(FragmentActivity activity, ArrayList<Category> items, String tipe) {
        this.context = activity;
        this.items = items;
        this.type = tipe;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id; no Category field is used.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A fresh holder is used only when no view is recycled. A recycled view takes its holder
        // from its tag.
        SortViewHolder holder = new SortViewHolder();
        Context context = this.context;
        if (convertView == null) {
            // Inflated with a null parent, so the layout_ attributes on the row's root in XML are
            // not applied against the ListView.
            view = LayoutInflater.from(context).inflate(R.layout.listview_sort_debt, null);
            holder.checkBox = view.findViewById(R.id.cb_name);
            holder.container = view.findViewById(R.id.linearLayout);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SortViewHolder) view.getTag();
        }
        // Even positions use the divider color; odd positions are white.
        holder.container.setBackgroundColor(position % 2 == 0 ? view.getResources().getColor(R.color.divider) : Color.WHITE);
        final Category category = this.items.get(position);
        holder.checkBox.setText(category.name);
        // Setting a new listener replaces the old one on a recycled checkbox, so it always refers
        // to this row's category.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking appends this id to the comma-separated filter list; unticking takes it out
                if (!CategorySortAdapter.this.type.equals("debt")) {
                    // Any type other than "debt" writes to ReceivableFragment.categoryFilter.
                    String filter = ReceivableFragment.instance.categoryFilter;
                    // Example: "" with id 3 gives "3"; then id 7 gives "3,7". The field must be
                    // non-null for equals.
                    ReceivableFragment.instance.categoryFilter = isChecked ? (filter.equals("") ? filter : filter + ",") + category.id : CategorySortAdapter.withoutId(filter, category.id);
                    return;
                }
                String filter = DebtFragment.instance.categoryFilter;
                // Same rule for the debt type, applied to DebtFragment.categoryFilter.
                DebtFragment.instance.categoryFilter = isChecked ? (filter.equals("") ? filter : filter + ",") + category.id : CategorySortAdapter.withoutId(filter, category.id);
            }
        });
        return view;
    }

    /** The comma-separated id list without the first occurrence of id: "3,7" less 3 gives "7". */
    static String withoutId(String list, int id) {
        // Wrapping the list in commas puts every id between two commas, so an id cannot match
        // inside a longer one. Trace "13,3" less 3: ",13,3," becomes ",13," and then "13", leaving
        // 13 alone. An absent id leaves the list unchanged, of a duplicated id only the first
        // goes, and "" stays "". The pattern is a regex, which holds for digits and a minus sign.
        return ("," + list + ",").replaceFirst("," + id + ",", ",").replaceAll("^,|,$", "");
    }

    /**
     * An inner, non-static class, so each holder also keeps a reference to the adapter that
     * created it.
     */
    public final class SortViewHolder {
        public CheckBox checkBox;
        public LinearLayout container;
    }
}

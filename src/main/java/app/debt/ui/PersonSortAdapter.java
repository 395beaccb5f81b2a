/*
 * Backs a ListView of person checkboxes that build an id filter for the debt or receivable screen.
 * getView inflates or recycles a row, then installs a listener that, on each tick change, rewrites
 * personFilter on DebtFragment.instance when type is "debt" and on ReceivableFragment.instance
 * otherwise. Additions append the id, with a comma only when the list is non-empty. The fragment's
 * instance and its personFilter must be non-null before any checkbox changes.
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

import model.Person;

/**
 * Checkbox list of persons. Ticking a checkbox appends the person id to a comma-separated filter on
 * the debt or receivable fragment; unticking takes it out.
 */
public final class PersonSortAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Person> items;
    /**
     * Compared to "debt" inside each listener; any other non-null value picks the receivable
     * fragment, and null throws when a checkbox changes.
     */
    public final String type;

    public PersonSortAdapter(FragmentActivity activity, ArrayList<Person> items, String tipe) {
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
        // The position serves as the id; Person.id is not used here.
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
            // Inflated with a null parent, so the XML layout_ attributes on the row's root are not
            // applied against the ListView.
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
        final Person person = this.items.get(position);
        holder.checkBox.setText(person.name);
        // Setting a new listener replaces the old one on a recycled checkbox, so it always refers
        // to this row's person.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking appends this id to the comma-separated filter list; unticking takes it out
                if (!PersonSortAdapter.this.type.equals("debt")) {
                    // Any type other than "debt" writes to ReceivableFragment.personFilter.
                    String filter = ReceivableFragment.instance.personFilter;
                    // Example: "" with id 2 gives "2"; then id 5 gives "2,5". The field must be
                    // non-null for equals.
                    ReceivableFragment.instance.personFilter = isChecked ? (filter.equals("") ? filter : filter + ",") + person.id : CategorySortAdapter.withoutId(filter, person.id);
                    return;
                }
                String filter = DebtFragment.instance.personFilter;
                // Same rule for the debt type, applied to DebtFragment.personFilter.
                DebtFragment.instance.personFilter = isChecked ? (filter.equals("") ? filter : filter + ",") + person.id : CategorySortAdapter.withoutId(filter, person.id);
            }
        });
        return view;
    }

    /**
     * Inner and non-static, so each holder keeps a reference to its adapter.
     */
    public final class SortViewHolder {
        public CheckBox checkBox;
        public LinearLayout container;
    }
}

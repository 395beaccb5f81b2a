/*
 * Feeds a RecyclerView with debt rows: onCreateViewHolder inflates the debt card layout and
 * DebtViewHolder caches the card and its four text views. On each bind, onBindViewHolder opens the
 * app database, looks up the person name and category name for the debt at that position,
 * reformats date, time and amount, and fills the holder. Tapping a card hands that debt to
 * SeeAllClickListener, which opens the detail screen for it.
 */
package app.debt.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.drasato.debtreceivablebalance.R;

import database.DatabaseHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import model.Debt;
import android.view.ViewGroup;

public final class DebtListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Backing list read directly by getItemCount and onBindViewHolder; the constructor assigns the
     * caller's list itself, so position indexes straight into it.
     */
    public ArrayList<Debt> items = new ArrayList<>();

    public static final class DebtViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final TextView costView;
        public final TextView dateView;
        public final TextView logoView;
        public final TextView personView;

        public DebtViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.cardview);
            this.costView = view.findViewById(R.id.tv_cost_ldebt);
            this.personView = view.findViewById(R.id.tv_person_ldebt);
            this.dateView = view.findViewById(R.id.tv_date_ldebt);
            this.logoView = view.findViewById(R.id.tv_logo_ldebt);
        }
    }

    public DebtListAdapter(Context context, ArrayList<Debt> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_debt, parent, false);
        return new DebtViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DebtViewHolder debtListViewHolder = (DebtViewHolder) holder;
        // Groups thousands and keeps at most three decimals, using the default locale's symbols;
        // with comma grouping, 1234567.5 becomes 1,234,567.5 and 2.0 becomes 2.
        NumberFormat costFormat = new DecimalFormat("#,##0.###");
        Context context = this.context;
        // A fresh helper and readable connection are opened on every bind and closed near the end
        // of this method, after both lookups are done.
        DatabaseHelper database = new DatabaseHelper(context);
        SQLiteDatabase db = database.getReadableDatabase();
        Debt debt = this.items.get(position);
        // The date must hold at least 10 characters and the time at least 5, or the substring
        // calls below throw StringIndexOutOfBoundsException.
        String dateString = debt.date;
        // Reformat yyyy-MM-dd and HH:mm into dd/MM/yyyy HH:mm
        String dateDebt = dateString.substring(8, 10) + "/" + dateString.substring(5, 7) + "/" + dateString.substring(0, 4) + " " + debt.time.substring(0, 5);
        // The person id is concatenated into the query; if no row matches, the name falls back to
        // the not_use string resource.
        Cursor cursorSpinnerNama = db.rawQuery("SELECT name_person FROM person WHERE id_person=" + debt.personId + ";", null);
        String namaDebt = context.getString(R.string.not_use);
        if (cursorSpinnerNama.getCount() != 0) {
            cursorSpinnerNama.moveToFirst();
            namaDebt = cursorSpinnerNama.getString(0);
        }
        cursorSpinnerNama.close();
        // The category lookup works the same way, but a missing category shows the literal "0" in
        // the logo view rather than a resource string.
        Cursor cursorNamaCategory = db.rawQuery("SELECT name_category FROM category WHERE id_category=" + debt.categoryId + ";", null);
        String categoryDebt;
        if (cursorNamaCategory.getCount() != 0) {
            cursorNamaCategory.moveToFirst();
            categoryDebt = cursorNamaCategory.getString(0);
        } else {
            categoryDebt = "0";
        }
        cursorNamaCategory.close();
        // Both cursors are closed before this, so closing the connection here releases everything
        // opened for this bind.
        db.close();
        debtListViewHolder.dateView.setText(dateDebt);
        // The currency suffix from resources is appended right after the number, with no separator
        // added by this code.
        String costDebt = costFormat.format(debt.amount) + context.getString(R.string.currency);
        debtListViewHolder.costView.setText(costDebt);
        debtListViewHolder.personView.setText(namaDebt);
        debtListViewHolder.logoView.setText(categoryDebt);
        // A new listener is made on every bind with this position's debt, so a recycled card opens
        // the debt it currently shows.
        debtListViewHolder.cardView.setOnClickListener(new SeeAllClickListener(this, debt));
    }
}

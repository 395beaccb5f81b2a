/*
 * Feeds a list of Receivable records to a RecyclerView as listview_receivable cards. Each bind
 * opens the database, reads the person name and the category name that match the record's ids,
 * then closes it. It then shows the reformatted date and time, the formatted amount with a
 * currency suffix and both names. A card click goes to ReceivableClickListener, which opens
 * SeeAllActivity for that record.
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

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import database.DatabaseHelper;
import model.Receivable;
import android.view.ViewGroup;

public final class ReceivableAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself once the constructor runs; getItemCount and position lookups
     * read it directly.
     */
    public ArrayList<Receivable> diterima = new ArrayList();
    public final Context context;

    @Override
    public final int getItemCount() {
        return this.diterima.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        int layoutId = R.layout.listview_receivable;
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, recyclerView, false);
        ReceivableViewHolder holder = new ReceivableViewHolder(view);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderIn, int position) {
        ReceivableViewHolder holder = (ReceivableViewHolder) holderIn;
        NumberFormat formatter = new DecimalFormat("#,##0.###");
        
        // Every bind opens its own helper and database; the database is closed only after both
        // lookups, so both cursors are read and closed before that.
        DatabaseHelper dbHelper = new DatabaseHelper(this.context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        
        Receivable receivable = this.diterima.get(position);
        
        // Rearranges the stored year-month-day date into day/month/year, followed by hours and minutes
        String dayPart = receivable.date.substring(8, 10);
        String yearPart = receivable.date.substring(0, 4);
        String monthPart = receivable.date.substring(5, 7);
        // Needs a date string of at least ten characters and a time of at least five, or substring
        // throws; a time in HH:MM:SS form keeps only HH:MM.
        String timePart = receivable.time.substring(0, 5);
        String dateTime = dayPart + "/" + monthPart + "/" + yearPart + " " + timePart;
        
        String personQuery = "SELECT name_person FROM person WHERE id_person=" + receivable.personId + ";";
        Cursor personCursor = db.rawQuery(personQuery, null);
        // Fallback label shown when no person row matches this id; when rows match, only the first
        // row's name is used.
        String personLabel = this.context.getString(R.string.not_use);
        if (personCursor.getCount() != 0) {
             personCursor.moveToFirst();
             personLabel = personCursor.getString(0);
        }
        personCursor.close();
        
        // Without a matching category the logo text shows "0"; otherwise it shows the category's
        // name.
        String logoLabel = "0";
        String categoryQuery = "SELECT name_category FROM category WHERE id_category=" + receivable.categoryId + ";";
        Cursor categoryCursor = db.rawQuery(categoryQuery, null);
        if (categoryCursor.getCount() != 0) {
             categoryCursor.moveToFirst();
             logoLabel = categoryCursor.getString(0);
        }
        categoryCursor.close();
        db.close();
        
        holder.dateText.setText(dateTime);
        
        // With "#,##0.###" and comma grouping in the default locale, 1234567 becomes "1,234,567"
        // and 2.5 stays "2.5". More than three decimals are rounded, so 0.12345 gives "0.123". The
        // currency string is then appended after the number.
        String costString = formatter.format(receivable.amount);
        String costWithCurrency = costString + this.context.getString(R.string.currency);
        holder.costText.setText(costWithCurrency);
        
        holder.personText.setText(personLabel);
        holder.logoText.setText(logoLabel);
        
        ReceivableClickListener clickListener = new ReceivableClickListener(this, receivable);
        holder.card.setOnClickListener(clickListener);
    }

    public ReceivableAdapter(Context context, ArrayList<Receivable> diterima) {
        this.context = context;
        this.diterima = diterima;
    }

    /**
     * Looks up the card and its four text views once per inflated row, so every rebind reuses
     * them.
     */
    public static final class ReceivableViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateText;
        public final TextView logoText;
        public final TextView costText;
        public final TextView personText;
        public final CardView card;

        public ReceivableViewHolder(View itemView) {
            super(itemView);
            this.card = itemView.findViewById(R.id.cardview);
            
            this.costText = itemView.findViewById(R.id.tv_cost_ldebt);
            
            this.personText = itemView.findViewById(R.id.tv_person_ldebt);
            
            this.dateText = itemView.findViewById(R.id.tv_date_ldebt);
            
            this.logoText = itemView.findViewById(R.id.tv_logo_ldebt);
        }
    }
}
